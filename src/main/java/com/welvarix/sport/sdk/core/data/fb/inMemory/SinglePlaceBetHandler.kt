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
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf

/**
 * SinglePlaceBetHandler processes single bet placement responses.
 * Handles bet confirmation and status checking functionality.
 *
 * @property transformer Response transformer for converting raw data to UI model
 * @property request Single bet placement request parameters
 * @property repository Repository providing the FB data source
 * @property tokenType Authentication token type
 */
internal class SinglePlaceBetHandler(
    private val transformer: ResponseTransformer<IPlaceBetRequest, Any?, BetUiModel>,
    private val request: PlaceBetRequest.Single,
    private val repository: InMemoryRepository,
    private val tokenType: TokenType
) {

    /**
     * Processes bet placement response list and handles confirmation workflow
     * Emits null if the response is null
     *
     * @param response List of raw bet placement responses
     * @return Flow containing processed BetUiModel or null
     */
    suspend operator fun invoke(response: List<PlaceBetResponse>?): Flow<BetUiModel?> =
        when (response) {
            // A null response yields a single null item, with no transform and no status query.
            null -> flowOf(null)

            else -> {
                // The transform runs first because the pending-status request comes from the
                // model's FB part.
                val model = transformer.transform(request, response, true)
                val confirmationPendingWagerStatusRequest =
                    model.platform.fb?.confirmationPendingWagerStatusRequest

                // Confirmation is needed only when both the request flag and the model ask for it.
                val isNeedConfirmation =
                    request.confirmationWagerStatus && model.checkIfNeedConfirmationWagerStatus()
                when {
                    // With no pending status request, the first model is returned as is, even when
                    // confirmation was asked for.
                    !isNeedConfirmation || confirmationPendingWagerStatusRequest.isNullOrEmpty() ->
                        flowOf(model)

                    else -> {
                        // Suspends the caller for 1000 ms before the one status query.
                        // Cancellation during the wait throws here.
                        delay(1000)
                        val checkConfirmationWagerStatusRequest =
                            PlaceBetRequest.ConfirmationPendingWagerStatus(
                                confirmationPendingWagerStatusRequest,
                                model
                            )

                        // Only the first status value is used, and the rest of that flow is
                        // cancelled.
                        val confirmationWagerStauts =
                            repository.fbDataSource
                                .confirmationWagerStatus(
                                    checkConfirmationWagerStatusRequest,
                                    tokenType
                                )
                                .firstOrNull()

                        when (confirmationWagerStauts) {
                            // If the status flow is empty, the placement model is returned
                            // unchanged.
                            null -> flowOf(model)
                            else -> {
                                // This transform takes the status request, not the placement
                                // request, so the transformer picks the status mapping.
                                flowOf(
                                    transformer.transform(
                                        checkConfirmationWagerStatusRequest,
                                        confirmationWagerStauts,
                                        true
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
}
