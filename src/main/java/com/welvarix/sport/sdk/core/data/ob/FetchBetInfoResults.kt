/*
 * Fetches the latest market info and the market's max/min bet amounts through two concurrent
 * quote.preCheck requests, and stores each Response in its own Ref holder. supervisorScope stops
 * one request's failure from cancelling the other, and an exception from either await leaves null
 * in that holder.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * 并行请求最新盘口信息与盘口最大/最小投注额，请求失败时对应结果为 null
 */
internal suspend fun fetchBetInfoResults(
    repository: OBApiRepository,
    request: BetInfoRequest.Request,
    betResult: Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetInfo>>>?>,
    betSelectionResult: Ref.ObjectRef<Response<OBHttpResult<List<BetInfoResponse.BetSelection>>>?>
) = supervisorScope {
    // Started with async so that both requests run at the same time before either is awaited.
    val betDeferred = async {
        repository.apiGsonConverterService.queryLatestMarketInfo(
            obBaseUrl("quote.preCheck", true) + "yewu13/v1/betOrder/queryLatestMarketInfo",
            request.bet,
            RequestTag("OB", name = "quote.preCheck")
        )
    }

    val betSelectionDeferred = async {
        repository.apiGsonConverterService.queryMarketMaxMinBetMoney(
            obBaseUrl("quote.preCheck", true) + "yewu13/v1/betOrder/queryMarketMaxMinBetMoney",
            request.betSelection,
            RequestTag("OB", name = "quote.preCheck")
        )
    }

    // This result is awaited first, but the selection request is already running. An exception
    // here leaves null instead of failing the scope.
    betResult.element = try {
        betDeferred.await()
    } catch (e: Exception) {
        null
    }
    // This holder is set apart from the first one, so callers must null-check each result on its
    // own.
    betSelectionResult.element = try {
        betSelectionDeferred.await()
    } catch (e: Exception) {
        null
    }
}
