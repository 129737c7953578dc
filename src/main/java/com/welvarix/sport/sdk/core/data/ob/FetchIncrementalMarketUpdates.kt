/*
 * Builds one bet-info request from the market queries, sends it to the quote pre-check endpoint
 * and emits the latest market list into the flow. An empty query list emits null without a network
 * call. A "polling.swallowed" code emits nothing, a "0000000" code emits the data, and any other
 * outcome throws an SdkException. Both bodies are closed in the finally block on every path.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.BetInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.IncrementalMarketRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BetInfoResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.flow.FlowCollector

/**
 * OB 模块：获取增量盘口更新函数。
 *
 * 该函数负责通过 API 获取指定赛事的增量盘口更新数据。
 *
 * ### 功能说明：
 * - 查询列表为空时直接发射 null
 * - 调用 API 接口查询最新盘口信息
 * - 返回码为 "polling.swallowed" 时不发射数据
 * - 返回码为 "0000000" 时发射响应数据（数据为空时发射空列表）
 * - 请求结束后关闭响应体与错误响应体
 *
 * @param request 增量盘口请求参数
 * @param repository 提供 API 服务的仓库
 * @return 无返回值（通过 FlowCollector 发射数据）
 */
internal suspend fun FlowCollector<List<BetInfoResponse.BetInfo>?>.fetchIncrementalMarketUpdates(
    request: IncrementalMarketRequest.Request,
    repository: OBApiRepository
) {
    // Emitting null here still gives collectors a value when no network call is made.
    if (request.queries.isEmpty()) {
        emit(null)
        return
    }

    val requestBody = BetInfoRequest.Bet(
        request.queries.map {
            // hasHandicapValue and canComboSelection are always sent as false, whatever the query
            // holds.
            BetInfoRequest.Bet.Info(
                sportId = it.sportId,
                matchInfoId = it.matchInfoId,
                marketId = it.marketId,
                playId = it.playId,
                chpid = it.chpid,
                oddsId = it.oddsId,
                matchType = it.matchType,
                hasHandicapValue = false,
                canComboSelection = false
            )
        }.toMutableList()
    )
    val service = repository.apiGsonConverterService
    val url = obBaseUrl("quote.preCheck", forceProviderActive = true) + "yewu13/v1/betOrder/client/queryLatestMarketInfo"
    // A null response ends the function without emitting or throwing.
    val response = service.queryLatestMarketInfo(url = url, request = requestBody, tag = RequestTag("OB", name = "quote.preCheck")) ?: return
    // The error body is taken before the try block so the finally block can close it even when
    // handling the response throws.
    val responseErrorBody = response.errorBody()
    try {
        val body = response.body()
        val errorBody = response.errorBody()
        // The HTTP status is checked first, so a failed response never reaches the business-code
        // branches.
        when {
            !response.isSuccessful -> throw if (errorBody != null) {
                val errorBodyString = errorBody.readErrorBodyBounded()
                // Blank error text, or JSON that does not parse into an SdkException, falls back
                // to createSdkExceptionByOB.
                if (errorBodyString.isNullOrEmpty()) {
                    response.createSdkExceptionByOB()
                } else {
                    val errorException = GsonUtils.fromJson<SdkException>(
                        errorBodyString,
                        SdkException::class.java
                    )
                    errorException ?: response.createSdkExceptionByOB()
                }
            } else {
                response.createSdkExceptionByOB()
            }

            "polling.swallowed" == body?.code -> return

            "0000000" == body?.code -> emit(body.data.orEmpty())

            else -> throw response.createSdkExceptionByOB()
        }
    } finally {
        // 关闭时的异常被忽略
        try {
            // This also runs on the early return and on thrown exceptions, so the raw body is
            // released on every path.
            response.raw().body?.close()
        } catch (_: Exception) {
        }
        if (responseErrorBody != null) {
            try {
                responseErrorBody.close()
            } catch (_: Exception) {
            }
        }
    }
}
