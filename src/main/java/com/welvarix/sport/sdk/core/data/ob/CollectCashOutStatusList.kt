/*
 * Fetches the cash-out status of pre-settled orders and emits the list to the collector. It builds
 * a GET URL, calls the Gson service and turns an HTTP failure or any business code other than
 * "0000000" into an SdkException. A null fetch result or the "polling.swallowed" code ends the
 * call without emitting anything. The response bodies are closed in every case.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.CashOutStatusListResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun OBApiRepository.collectCashOutStatusList(
    request: BettingSlipRequest.CashOutStatusListRequest,
    collector: FlowCollector<List<CashOutStatusListResponse>>,
) {
    // The orderNo parameter joins the list with commas, so ["A1","B2"] gives orderNo=A1,B2, and t
    // appends the current time in milliseconds.
    val cashOutUrl = "${obBaseUrl("orders.cashOut", true, request)}yewu13/order/betRecord/getCashoutMaxAmountList?" +
        "orderNo=${request.preSettledOrderNoList.joinToString(",")}" +
        "&t=${timestampMillis()}"
    val gsonService = apiGsonConverterService
    val requestTag = obRequestTag("orders.cashOut", request, true)
    val response = gsonService.fetchCashOutStatusList(cashOutUrl, requestTag) ?: return
    // The error body is read before the try so that the finally block can close it.
    val errorBody: okhttp3.ResponseBody? = response.errorBody()
    try {
        val httpResponse = response.body()
        if (!response.isSuccessful) {
            if (errorBody == null) {
                throw response.createSdkExceptionByOB()
            }
            val errorResponseJson = errorBody.readErrorBodyBounded()
            // An exception parsed from the bounded error body is preferred; an empty body or one
            // that cannot be parsed falls back to an exception built from the response.
            val sdkException = if (!errorResponseJson.isNullOrEmpty()) {
                GsonUtils.fromJson(errorResponseJson, SdkException::class.java)
                    ?: response.createSdkExceptionByOB()
            } else {
                response.createSdkExceptionByOB()
            }
            throw sdkException
        }
        if (httpResponse?.code == "polling.swallowed") return
        // A null body also fails this check and throws.
        if (httpResponse?.code != "0000000") {
            throw response.createSdkExceptionByOB()
        }
        // Null data is emitted as an empty list, so a success always produces exactly one
        // emission.
        collector.emit(httpResponse.data ?: emptyList())
    } finally {
        // Close failures are swallowed so they cannot hide the emitted result or the exception in
        // flight.
        try {
            response.raw().body?.close()
        } catch (_: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (_: Exception) {
            }
        }
    }
}
