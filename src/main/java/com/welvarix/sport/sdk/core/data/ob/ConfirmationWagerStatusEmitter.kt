/*
 * Queries the status of placed orders and pushes the updated bet to the collector. The order
 * numbers come from the pending confirmation when one is given, or else from the bet's selection
 * wager ids. A failed HTTP response is turned into an SdkException, preferring one parsed from the
 * error body. On code "0000000", each returned order's status is mapped onto the matching
 * selection, the bet's overall status is derived from all selections, and the bet is emitted once.
 * Both response bodies are closed in finally.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.ConfirmationWagerStatusResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.timestampMillis

import kotlinx.coroutines.flow.FlowCollector

/**
 * 下注串结果下注状态列表的 HTTP + 解析 + 向 [FlowCollector] 推送；由 [OBApiRepository] 内部委托。
 */
internal suspend fun FlowCollector<BetUiModel?>.emitConfirmationWagerStatus(
    obRepository: OBApiRepository,
    confirmationPendingWagerStatus: PlaceBetRequest.ConfirmationPendingWagerStatus?,
    betUiModel: BetUiModel?,
) {
    val responseBody =
        if (confirmationPendingWagerStatus != null) {
            val url =
                obBaseUrl("quote.track") + "yewu13/v1/betOrder/queryOrderStatus?orderNos=" +
                    confirmationPendingWagerStatus.orderNos + "&rdm=" + timestampMillis()
            val tags = RequestTag(platform = "OB", name = "quote.track")
            obRepository.apiGsonConverterService.confirmationWagerStatus(url, tags)
        } else {
            // Wager ids are joined with commas and no trailing comma, so ids a, b, c give "a,b,c".
            // A null or empty list leaves orderNos empty.
            val sb = StringBuilder()
            val wires = betUiModel?.betSelectionItems
            if (wires != null) {
                wires.forEachIndexed { index, matchBet ->
                    sb.append(matchBet.wagerId)
                    if (index != wires.size - 1) {
                        sb.append(",")
                    }
                }
            }
            val baseUrl = obBaseUrl("quote.track")
            val rdm = timestampMillis()
            val url = baseUrl + "yewu13/v1/betOrder/queryOrderStatus?orderNos=" + sb + "&rdm=" + rdm
            val tags = RequestTag(platform = "OB", name = "quote.track")
            obRepository.apiGsonConverterService.confirmationWagerStatus(url, tags)
        }

    // A null response skips parsing entirely, so the collector receives nothing.
    if (responseBody != null) {
        // The error body is captured before try so that finally can close it even if parsing
        // throws.
        val errorBody = responseBody.errorBody()
        var flowBet = betUiModel
        try {
            val placeBetResult: OBHttpResult<List<ConfirmationWagerStatusResponse>>? = responseBody.body()
            val errorBodyToParse = responseBody.errorBody()
            if (!responseBody.isSuccessful) {
                if (errorBodyToParse == null) {
                    throw responseBody.createSdkExceptionByOB()
                }
                val errorString = errorBodyToParse.readErrorBodyBounded()
                val sdkException =
                    if (!errorString.isNullOrEmpty()) {
                        // Falls back to an exception built from the response when the error JSON
                        // parses to null.
                        GsonUtils.fromJson(errorString, SdkException::class.java)
                            ?: responseBody.createSdkExceptionByOB()
                    } else {
                        responseBody.createSdkExceptionByOB()
                    }
                throw sdkException
            }
            if ("polling.swallowed" == placeBetResult?.code) {
                // 结果已被轮询吞掉：不推送，直接结束
                return
            }
            // Any other code, including a null result, throws. The swallowed code is checked
            // first, so it never reaches this.
            if ("0000000" != placeBetResult?.code) {
                throw responseBody.createSdkExceptionByOB()
            }
            val placeBetResponse = placeBetResult?.data ?: emptyList()
            if (confirmationPendingWagerStatus != null) {
                // The pending request's own bet model takes precedence over the betUiModel
                // argument when it is non-null.
                flowBet = confirmationPendingWagerStatus.betUiModel ?: flowBet
            }
            placeBetResponse.forEach { placeBetSingle ->
                val betSelectionItems = flowBet?.betSelectionItems
                val wagerItemConfirmationStatus =
                    when (placeBetSingle.status) {
                        // Statuses 2 and 4 become "1", 1 and 0 become "0", and any other value,
                        // such as 3, becomes "2".
                        2, 4 -> "1"
                        1, 0 -> "0"
                        else -> "2"
                    }
                // 按 orderNo 与 wagerId 精确匹配选项
                val selection = betSelectionItems?.firstOrNull { it.wagerId == placeBetSingle.orderNo }
                // Orders whose orderNo matches no selection's wagerId are skipped without error.
                if (selection != null) {
                    val msg =
                        if (placeBetSingle.status == 2 || placeBetSingle.status == 4) {
                            placeBetSingle.getErrorMessage(placeBetSingle.refuseCode)
                        } else {
                            null
                        }
                    msg?.let {
                        // Each rejected order with a message overwrites the bet message, so the
                        // last one processed remains.
                        flowBet?.message = msg
                    }
                    selection.updateBetConfirmationStatus(wagerItemConfirmationStatus, msg)
                }
            }
            if (flowBet != null) {
                val confirmationStatusList = flowBet.betSelectionItems.map { it.wagerItemConfirmationStatus }
                // With no selections the bet status is left unchanged. For example, selection
                // statuses "0","1","0" give "1".
                if (confirmationStatusList.isNotEmpty()) {
                    // "2" 优先，其次 "1"，否则 "0"
                    flowBet.status =
                        when {
                            confirmationStatusList.contains("2") -> "2"
                            confirmationStatusList.contains("1") -> "1"
                            else -> "0"
                        }
                }
            }
            // The bet is emitted only after every returned order has been applied, and it may be
            // null.
            emit(flowBet)
        } finally {
            // Each close is wrapped separately, so a failure closing one body still lets the other
            // close.
            try {
                responseBody?.raw()?.body?.close()
            } catch (e: Exception) {
            }
            try {
                errorBody?.close()
            } catch (e: Exception) {
            }
        }
    }
}
