/*
 * Runs one pending-wager status query and turns the HTTP outcome into at most one emission on the
 * given flow collector. collect picks or builds the request and calls the repository's converter
 * service. A failed response throws an SdkException, and an empty body emits null. Otherwise it
 * emits the same BetUiModel instance it was given, after updating its status fields in place. Both
 * response bodies are closed in the finally block whichever path is taken.
 */
package com.welvarix.sport.sdk.core.data.im

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.im.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded

import kotlinx.coroutines.flow.FlowCollector

/**
 * 串關等待中確認輪詢採集器（IM, GetPendingWagerStatus）。
 *
 * - `request == null`：取 `betSelectionItems` 第一筆的 `wagerId` 包成
 *   `RealRequest`，若兩者皆 null，直接 emit null。
 * - `request != null`：直接以該請求查詢。
 * - 解析 `PlaceBetResponse.ConfirmationPendingWagerStatus`：`uws == true` 時依
 *   `bcs == 2 → "0"`／`bcs == 1 → "2"`／其他 → `"1"`，更新 `model.status` 並同步該子單
 *   狀態；最終 emit `BetUiModel`；`uws == false` 也一律 emit 原 model。
 * - 成功回應但 body 為 null 或空字串 → emit `null`。
 * - 失敗回應 → 拋出 [SdkException]。
 */
internal class ConfirmationWagerStatusCollector(
    private val uiModel: BetUiModel,
    private val request: PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest?,
    private val repository: IMApiRepository,
) {
    /**
     * When the service call returns null, this returns without emitting anything, so the collector
     * receives no value at all rather than a null.
     */
    suspend fun collect(collector: FlowCollector<BetUiModel?>) {
        val realRequest = request
            ?: run {
                // Only the first selection item's wagerId is queried, even when the model holds
                // several items; the combo flag is still taken from the model.
                val firstWagerId = uiModel.betSelectionItems.firstOrNull()?.wagerId
                if (firstWagerId == null) {
                    // 沒有請求也沒有可查詢的注單，回傳 null
                    collector.emit(null)
                    return
                }
                PlaceBetRequest.ConfirmationPendingWagerStatus.RealRequest(
                    listOf(firstWagerId),
                    uiModel.isWagerComboType,
                )
            }

        // The path is concatenated directly onto the base URL, so getBaseUrl must end with a slash
        // or the path runs into the last base segment.
        val response = repository.apiGsonConverterService.getPendingWagerStatus(
            repository.getBaseUrl() + "api/PlaceBet/GetPendingWagerStatus",
            realRequest,
            RequestTag("IM"),
        ) ?: return

        // Captured before the try so the finally block can still close it after an exception is
        // thrown inside.
        val errorBody = response.errorBody()
        try {
            if (!response.isSuccessful) {
                val errorBodyToRead = errorBody
                    ?: throw response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.IM,
                        TokenType.DEFAULT,
                    )
                // An empty error text yields the generic exception built from the response.
                // Otherwise the JSON is parsed into the SdkException to throw, again falling back
                // to the generic one when parsing gives null.
                val errorString = errorBodyToRead.readErrorBodyBounded()
                throw if (errorString.isNullOrEmpty()) {
                    response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.IM, TokenType.DEFAULT)
                } else {
                    GsonUtils.fromJson(errorString, SdkException::class.java)
                        ?: response.createSdkExceptionByPlatformIdentifier(PlatformIdentifier.IM, TokenType.DEFAULT)
                }
            }

            val responseStatusString = response.body()
                ?.string()
                ?.takeIf { it.isNotEmpty() }

            if (responseStatusString == null) {
                collector.emit(null)
                return
            }

            val responseStatus = GsonUtils.fromJson(
                responseStatusString,
                PlaceBetResponse.ConfirmationPendingWagerStatus::class.java,
            )

            // Only the first entry of pwsl is examined. For example, a first entry with bcs 1 and
            // wid 42 sets the model status to "2" and gives the item whose wagerId is 42 the
            // status "2"; bcs 0 would give "1" instead.
            if (responseStatus.uws) {
                responseStatus.pwsl?.let { pendingWagerSelectionList ->
                    if (pendingWagerSelectionList.isNotEmpty()) {
                        val wagerMapFirst = pendingWagerSelectionList[0]
                        var wagerConfirmationStatus: String? = null
                        if (wagerMapFirst.bcs == 2) {
                            wagerConfirmationStatus = "0"
                        } else if (wagerMapFirst.bcs == 1) {
                            wagerConfirmationStatus = "2"
                        } else {
                            wagerConfirmationStatus = "1"
                        }
                        uiModel.status = wagerConfirmationStatus

                        val bös = uiModel.betSelectionItems
                        // If no item's wagerId equals wid, only the model-level status changes.
                        bös.firstOrNull { it.wagerId == wagerMapFirst.wid }
                            ?.updateBetConfirmationStatus(
                                wagerConfirmationStatus,
                            )
                    }
                }
            }
            collector.emit(uiModel)
        } finally {
            try {
                // Close failures are ignored so they cannot replace an exception already
                // propagating from the try block.
                response.raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}
