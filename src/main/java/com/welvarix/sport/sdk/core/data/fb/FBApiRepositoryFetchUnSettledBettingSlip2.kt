/*
 * Fetches unsettled betting slips for two bet types over one time range and emits one merged
 * BettingSlipResponse to a flow. The entry function builds two request copies, passes them to
 * fetchBettingSlipPages with setters that store the two raw Retrofit responses, and waits for that
 * work inside coroutineScope. Each stored response then goes through processBettingSlipResponse,
 * which validates it, appends its records, adds its totals through callbacks and closes it.
 * Processed flags tell the outer finally which responses it must still close, so each response is
 * closed by one path only.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipRecord
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.TimeZoneHelper
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import java.time.ZoneId
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal suspend fun FlowCollector<BettingSlipResponse?>.fetchUnSettledBettingSlip2(
    bettingSlipRequest: BettingSlipRequest.BettingSlipListRequest,
    fbApiClient: FBApiRepository,
    tokenType: TokenType
) {
    // These accumulators change only through the callbacks given to processBettingSlipResponse, so
    // a group with no records leaves them at zero.
    val responses = mutableListOf<BettingSlipRecord>()
    var tamt = 0.0
    var total = 0
    var tsamt = 0.0
    // The setters passed to fetchBettingSlipPages write these; a response that stays null is
    // skipped below.
    var comb1: Response<FBHttpResult<BettingSlipResponse>>? = null
    var comb2: Response<FBHttpResult<BettingSlipResponse>>? = null
    // 标记 response 是否已交给 processBettingSlipResponse（由其负责 close）
    var comb1Processed = false
    var comb2Processed = false
    // 计算时间范围
    val id = ZoneId.of("Etc/GMT+4")
    val range = TimeZoneHelper.getTimePeriod("一个月内", id, null)
    // The copies keep every other field of the caller's request; betType (1 or 2) is the only
    // field that differs between them.
    val bettingSlipRequest1 = bettingSlipRequest.copy(
        betType = 1,
        model = 100,
        beginTime = range.first.toLong(),
        endTime = range.second.toLong()
    )
    val bettingSlipRequest2 = bettingSlipRequest.copy(
        betType = 2,
        model = 100,
        beginTime = range.first.toLong(),
        endTime = range.second.toLong()
    )
    // ✅ 统一 close 责任：交给 processBettingSlipResponse 的由它关；未处理的在 finally 里关
    try {
        coroutineScope {
            // coroutineScope returns only after any child coroutines started inside it finish, so
            // comb1 and comb2 hold their final values when they are read below.
            fetchBettingSlipPages(fbApiClient, {comb1 = it}, {comb2 = it}, bettingSlipRequest1, bettingSlipRequest, tokenType, bettingSlipRequest2)
        }

        // ✅ 处理 comb1 响应（先标记为已处理，由 processBettingSlipResponse 负责关闭）
        val c1 = comb1
        if (c1 != null) {
            // The flag is set before the call because processBettingSlipResponse closes the
            // response in its own finally even when it throws; setting it afterwards would let the
            // outer finally close the response a second time.
            comb1Processed = true
            processBettingSlipResponse(
                c1,
                tokenType,
                responses,
                { addition -> tamt += addition },
                { addition -> total += addition },
                { addition -> tsamt += addition }
            )
        }
        // ✅ 处理 comb2 响应（先标记为已处理，由 processBettingSlipResponse 负责关闭）
        val c2 = comb2
        // If processing comb1 threw, this point is never reached and comb2 stays unprocessed, so
        // the outer finally closes it.
        if (c2 != null) {
            comb2Processed = true
            processBettingSlipResponse(
                c2,
                tokenType,
                responses,
                { addition -> tamt += addition },
                { addition -> total += addition },
                { addition -> tsamt += addition }
            )
        }

        // 若两组都为空则发射 null；否则构建 BettingSlipResponse
        val result = if (responses.isEmpty()) {
            null
        } else {
            // The sums cover both groups. For example, totals 3 and 2 with tamt 10.0 and 5.5 give
            // total 5, size 5 and tamt 15.5. Records from comb1 come before those from comb2.
            BettingSlipResponse(
                current = 1,
                total = total,
                records = responses,
                tamt = tamt,
                size = total,
                totalType = 0,
                tsamt = tsamt
            )
        }
        // An exception from either response skips this emit and propagates to the collector.
        emit(result)
    } finally {
        // ✅ 任何异常/取消路径下，确保未处理 response 的资源被关闭，避免泄漏
        if (!comb1Processed) comb1?.let { closeResponse(it) }
        if (!comb2Processed) comb2?.let { closeResponse(it) }
    }
}

/**
 * 处理单个响应并累加统计信息（含完整资源回收）
 *
 * - 无论成功/失败/解析异常，都在 finally 中 closeResponse(response)
 * - 对 errorBody 使用有界读取
 */
private suspend fun processBettingSlipResponse(
    response: Response<FBHttpResult<BettingSlipResponse>>,
    tokenType: TokenType,
    responses: MutableList<BettingSlipRecord>,
    addTamt: (Double) -> Unit,
    addTotal: (Int) -> Unit,
    addTsamt: (Double) -> Unit
) {
    var body: FBHttpResult<BettingSlipResponse>? = null
    try {
        body = response.body()
        val errorBody = response.errorBody()

        // 成功：标准化校验 + 记录累加
        if (response.isSuccessful) {
            // A 2xx status is not enough: a missing body or a non-zero code also becomes an
            // exception.
            if (body == null || body.code != 0) {
                throw response.createSdkExceptionByFB(tokenType)
            }
            val bettingSlipResponse = body.data
            // Amounts are added only when records is non-empty, so a page that reports totals
            // without records contributes nothing.
            if (bettingSlipResponse != null && !bettingSlipResponse.records.isNullOrEmpty()) {
                addTamt(bettingSlipResponse.tamt)
                addTotal(bettingSlipResponse.total)
                addTsamt(bettingSlipResponse.tsamt)
                responses.addAll(bettingSlipResponse.records)
            }
        } else {
            // 非 2xx：尝试解析错误体为 SdkException，否则走统一兜底
            if (errorBody != null) {
                val errorText = errorBody.readErrorBodyBounded()
                val sdkException = if (!errorText.isNullOrEmpty()) {
                    // The parsed error body becomes the thrown exception; a null parse result
                    // falls back to createSdkExceptionByFB.
                    GsonUtils.fromJson(
                        errorText,
                        SdkException::class.java
                    ) ?: response.createSdkExceptionByFB(tokenType)
                } else {
                    response.createSdkExceptionByFB(tokenType)
                }
                throw sdkException
            } else {
                // 没有 errorBody，也走统一兜底
                throw response.createSdkExceptionByFB(tokenType)
            }
        }
    } finally {
        // ✅ 确保主体 & errorBody 都被关闭，防止连接泄漏
        closeResponse(response)
    }
}


// 小工具：关闭 errorBody 与底层 raw().body，关闭时的异常全部忽略
private fun closeResponse(response: Response<*>) {
    val eb = response.errorBody()
    // Each close is wrapped on its own so that cleanup inside a finally never replaces the
    // exception already in flight.
    try {
        response.raw().body?.close()
    } catch (e: Exception) {
    }
    if (eb != null) {
        try {
            eb.close()
        } catch (e: Exception) {
        }
    }
}
