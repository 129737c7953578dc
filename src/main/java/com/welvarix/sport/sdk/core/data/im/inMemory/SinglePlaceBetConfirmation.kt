/*
 * Maps the response to a single bet placement into a flow of BetUiModel. If the repository says
 * the wager status must be confirmed, it waits three seconds and returns the data source's
 * confirmation flow for the transformed bet instead. Each instance is bound to one single-bet
 * request, transformer and repository.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.im.model.request.PlaceBetRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IPlaceBetRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BetUiModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class SinglePlaceBetConfirmation(
    private val transformer: ResponseTransformer<IPlaceBetRequest, BaseIMResponse, BetUiModel>,
    private val request: PlaceBetRequest.SinglePlaceBet,
    private val repository: InMemoryRepository
) {
    suspend operator fun invoke(response: BaseIMResponse?): Flow<BetUiModel?> {
        // With no response the transformer is never called and the flow emits one null.
        if (response == null) return flowOf(null)
        val betTransformed = transformer.transform(request, response, true)
        // The request's confirmationWagerStatus and the transformed bet together pick the branch;
        // without confirmation the result is a one-item flow of the bet.
        return if (!repository.shouldConfirmWagerStatus(request.confirmationWagerStatus, betTransformed))
            flowOf(betTransformed) else {
            // Waits before asking for the wager's confirmed status
            delay(3000L)
            return repository.imDataSource.confirmationWagerStatus(null, betTransformed)
        }
    }
}
