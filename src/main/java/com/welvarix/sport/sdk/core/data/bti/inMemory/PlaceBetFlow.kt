/*
 * Produces a one-element flow holding the bet UI model for a place-bet call. Responses go through
 * the transformer. Only a confirmation-enabled PlaceBet with status "2" also waits and queries the
 * wager status. It then either changes the model in place or transforms the answer again.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.bti.model.response.PlaceBetResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Suppress("UnsafeCallOnNullableType")
internal suspend fun placeBetFlow(
    placeBetResponse: PlaceBetResponse?,
    placeBetRequest: IPlaceBetRequest,
    placeBetUiModelTransformer: ResponseTransformer<IPlaceBetRequest, PlaceBetResponse, BetUiModel>,
    inMemoryRepository: InMemoryRepository,
): Flow<BetUiModel?> {
    // Without a response, PlaceBet and ConfirmationPendingWagerStatus requests replay the model
    // they carry, and any other request yields null.
    if (placeBetResponse == null) {
        return when(placeBetRequest) {
            is PlaceBetRequest.PlaceBet -> {
                flowOf(placeBetRequest.betUiModel)
            }
            is PlaceBetRequest.ConfirmationPendingWagerStatus -> {
                flowOf(placeBetRequest.uiModel)
            }
            else -> flowOf(null)
        }
    }

    val betUiModel = placeBetUiModelTransformer.transform(
        placeBetRequest,
        placeBetResponse,
        true,
    )

    // Only a PlaceBet with confirmationWagerStatus set whose transformed status is "2" continues.
    // Every other case returns the model as transformed.
    if (
        !(placeBetRequest is PlaceBetRequest.PlaceBet
                && placeBetRequest.confirmationWagerStatus
                && betUiModel.status == "2")
    ) {
        return flowOf(betUiModel)
    }
    // Suspends the caller for 3 × 1000 = 3000 ms before the status query.
    delay(3 * 1000L)

    // Without a waiting bet id there is nothing to query, so the transformed model is returned
    // unchanged.
    val waitingBetId = betUiModel.platform.bti?.waitingBetId ?: return flowOf(betUiModel)
    val confirmationWagerStatusResponse = inMemoryRepository
        .btiDataSource
        .confirmationWagerStatus(waitingBetId)

    // A null query result keeps status "2" and clears the message.
    if (confirmationWagerStatusResponse == null) {
        betUiModel.status = "2"
        betUiModel.message = ""

        return flowOf(
            betUiModel,
        )
    }

    // A status containing Declined, in any letter case, sets status "1" and a fixed failure
    // message. It also copies the raw status into the platform part of the same model.
    if (confirmationWagerStatusResponse.Status.contains("Declined", true)) {
        betUiModel.status = "1"

        betUiModel.message = "投注失败，\n您所选投注的赔率，盘口及有效性产生变化。"

        betUiModel.platform.bti?.status = confirmationWagerStatusResponse.Status

        return flowOf(
            betUiModel,
        )
    }

    // Any other answer is transformed again through a pending-confirmation request that carries
    // the waiting id and the current model.
    val confirmationWagerStatusRequest = PlaceBetRequest
        .ConfirmationPendingWagerStatus(
            Ids = waitingBetId,
            uiModel = betUiModel,
        )

    return flowOf(
        placeBetUiModelTransformer.transform(
            confirmationWagerStatusRequest,
            confirmationWagerStatusResponse,
            true,
        ),
    )
}
