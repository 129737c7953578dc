/*
 * Turns market group responses into one incremental market update model by flattening every
 * group's markets into a single list and attaching each market's odds; handicap, match status,
 * over and place fields are fixed at 0, and isMatchEnded is false.
 */
package com.welvarix.sport.sdk.core.data.fb.mapper

import com.welvarix.sport.sdk.core.data.fb.model.response.MarketGroupResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel

object IncrementalMarketMapper {
    /**
     * Missing fields fall back to an empty string or 0. Odds prices are multiplied by 100000 and
     * rounded to the nearest Long, so 1.5 becomes 150000.
     */
    fun map(response: List<MarketGroupResponse>): IncrementalMarketUiModel {
        // Groups without mks add nothing; each odd's status is 1 only when its market's ss is 1,
        // and 2 otherwise, including when ss is null.
        val markets = response.flatMap { group ->
            group.mks?.map { remote ->
                IncrementalMarketUiModel.MarketUpdate(
                    marketId = remote.id?.toString() ?: "",
                    status = remote.ss ?: 0,
                    marketValue = remote.li ?: "",
                    matchHandicapStatus = 0,
                    matchStatus = 0,
                    matchOver = 0,
                    placeNum = 0,
                    odds = remote.op?.map { oddRemote ->
                        IncrementalMarketUiModel.OddUpdate(
                            oddId = "${remote.id}_${oddRemote.ty}",
                            oddsStatus = if(remote.ss == 1){1}else{2},
                            oddsValue = Math.round((oddRemote.od ?: 0.0) * 100000),
                            oddsType = oddRemote.odt?.toString() ?: "",
                            playOptions = oddRemote.na ?: oddRemote.nm ?: ""
                        )
                    } ?: emptyList(),
                    isMatchEnded = false,
                )
            }.orEmpty()
        }

        // Market order follows group order, then each group's own order.
        return IncrementalMarketUiModel(markets)
    }
}
