package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.OBApiDataSource
import com.welvarix.sport.sdk.core.data.ob.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetResponse
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * [PlaceBetConfirmation] turns a place bet response into a flow of [BetUiModel].
 * When the request asks for the wager confirmation status and the transformed model needs it, it waits one second
 * and then asks the [OBApiDataSource] of the [InMemoryRepository] for the confirmation status.
 *
 * @property transformer used to turn the [IPlaceBetRequest] and its [IPlaceBetResponse] into a [BetUiModel].
 * @property request The [IPlaceBetRequest] object; expected to be a [PlaceBetRequest.PlaceBet].
 * @property repository The [InMemoryRepository] instance used for accessing bet confirmation status.
 */
class PlaceBetConfirmation(
    private val transformer: ResponseTransformer<IPlaceBetRequest, IPlaceBetResponse, BetUiModel>,
    private val request: IPlaceBetRequest,
    private val repository: InMemoryRepository
) {
    /**
     * A null response emits one null and skips the transformer. The one-second wait and status
     * query happen only when the request asks for confirmation and the model needs it.
     */
    suspend operator fun invoke(response: IPlaceBetResponse?): Flow<BetUiModel?> {
        if (response == null)
            return flowOf(null)
        val betUiModel = transformer.transform(request, response, true)
        // Throws ClassCastException if the request is not a PlaceBetRequest.PlaceBet. Because of
        // short-circuit, checkIfNeedConfirmationWagerStatus runs only when confirmationWagerStatus
        // is true.
        if (!(request as PlaceBetRequest.PlaceBet).confirmationWagerStatus || !(betUiModel.checkIfNeedConfirmationWagerStatus())
        ){
            return flowOf(betUiModel)
        }

        // Introduce the one-second delay before calling the API
        delay(1000) // Wait for 1 second

        // delay suspends rather than blocks, so cancelling during the wait skips this query.
        return repository.obDataSource.confirmationWagerStatus(null, betUiModel)
    }

}
