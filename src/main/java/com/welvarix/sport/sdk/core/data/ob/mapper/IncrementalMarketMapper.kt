/*
 * Turns a list of bet-info response entries into one incremental market UI model. It copies each
 * market and its odds one to one, and stamps the whole batch with a single server time.
 */
package com.welvarix.sport.sdk.core.data.ob.mapper

import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel

/**
 * 增量玩法赔率映射器
 */
object IncrementalMarketMapper {

    /**
     * serverTime is 0 unless the caller passes one; the same value applies to every market in the
     * batch.
     */
    fun map(response: List<BetInfoResponse.BetInfo>, serverTime: Long = 0L): IncrementalMarketUiModel {
        // Order is kept, so the i-th update matches the i-th response entry; a null id, market
        // value or play option becomes an empty string, and a null odds list becomes an empty
        // list.
        val markets = response.map { marketDto ->
            IncrementalMarketUiModel.MarketUpdate(
                marketId = marketDto.id ?: "",
                status = marketDto.status,
                marketValue = marketDto.marketValue ?: "",
                matchHandicapStatus = marketDto.matchHandicapStatus,
                matchStatus = marketDto.matchStatus,
                matchOver = marketDto.matchOver,
                placeNum = marketDto.placeNum,
                odds = marketDto.marketOddsList?.map { oddsDto ->
                    IncrementalMarketUiModel.OddUpdate(
                        oddId = oddsDto.id,
                        oddsStatus = oddsDto.oddsStatus,
                        oddsValue = oddsDto.oddsValue,
                        oddsType = oddsDto.oddsType,
                        playOptions = oddsDto.playOptions ?: ""
                    )
                } ?: emptyList(),
                isMatchEnded = marketDto.isMatchEnded()
            )
        }
        return IncrementalMarketUiModel(markets = markets, serverTime = serverTime)
    }
}
