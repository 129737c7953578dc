/*
 * Turns the raw response of a combo bet placement into a BetUiModel. When the request asks for it
 * and the transformed result reports pending wagers, it waits and queries the FB data source once
 * for their confirmation status. The first transform's output feeds both the follow-up request and
 * the fallback result, and each call returns a flow of exactly one value.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf

class ComboPlaceBetInvoker(
    private val transformer: ResponseTransformer<IPlaceBetRequest, Any, BetUiModel>,
    private val request: PlaceBetRequest.Combo,
    private val repository: InMemoryRepository,
    private val tokenType: TokenType,
) {
    suspend operator fun invoke(data: List<PlaceBetResponse>?): Flow<BetUiModel?> {
        // A null response yields a single null without calling the transformer.
        if (data == null) return flowOf(null)
        val transformedData = transformer.transform(request, data, true)
        val confirmationPendingWagerStatusRequest =
            transformedData.platform.fb?.confirmationPendingWagerStatusRequest
        // All four conditions must hold. A null or empty pending-status request skips confirmation
        // and returns the first transform unchanged.
        if (request.confirmationWagerStatus && transformedData.checkIfNeedConfirmationWagerStatus() && confirmationPendingWagerStatusRequest != null && confirmationPendingWagerStatusRequest.isNotEmpty()) {

            // Give the pending wagers time to settle before asking for their status
            delay(3000)

            val realRequest =
                PlaceBetRequest.ConfirmationPendingWagerStatus(
                    confirmationPendingWagerStatusRequest,
                    transformedData
                )
            val confirmationResponse = repository.fbDataSource.confirmationWagerStatus(
                request = realRequest,
                tokenType = tokenType
            ).first()
            // Only the first value of the confirmation flow is used. If it is null, control falls
            // through to the original transformed result instead of emitting null.
            if (confirmationResponse != null) return flowOf(transformer.transform(realRequest, confirmationResponse, true))
        }
        return flowOf(transformedData)
    }
}
