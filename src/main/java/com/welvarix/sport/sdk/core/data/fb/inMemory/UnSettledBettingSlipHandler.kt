package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.BettingSlipRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IBettingSlipRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BettingSlipUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * UnSettledBettingSlipHandler processes unsettled betting slip responses and handles cash-out functionality.
 * Manages the flow between betting slip data and cash-out related requests.
 *
 * @property transformer Response transformer for converting raw data to UI model
 * @property request Betting slip request parameters
 * @property repository Repository providing the FB data source
 * @property tokenType Authentication token type
 */
internal class UnSettledBettingSlipHandler(
    private val transformer: ResponseTransformer<IBettingSlipRequest, Any?, BettingSlipUiModel>,
    private val request: BettingSlipRequest.BettingSlipListRequest,
    private val repository: InMemoryRepository,
    private val tokenType: TokenType
) {

    /**
     * Processes betting slip response and handles cash-out status check
     * Returns default model if no records are found
     * Performs cash-out status check for available bets
     *
     * @param response Raw betting slip response to process
     * @return Flow containing processed BettingSlipUiModel
     */
    suspend operator fun invoke(
        response: BettingSlipResponse?
    ): Flow<BettingSlipUiModel> {
        // A null response or null records gives an empty FB model. An empty records list goes on
        // to the transform below, since it yields no cash-out ids.
        val records = response?.records ?: return flowOf(
            BettingSlipUiModel(platformIdentifier = PlatformIdentifier.FB)
        )

        // Only records whose co equals 1 are sent for a status check. Their ids keep the order of
        // the records.
        val availableCashOutIdsList =
            records
                .filter { it.co == 1 }
                .map { it.id }

        // If nothing qualifies, no status request is made and the slip is transformed once, right
        // away.
        if (availableCashOutIdsList.isEmpty()) {
            return flowOf(transformer.transform(request, response, true))
        }

        val fetchCashOutStatusListRequest = BettingSlipRequest.createCashOutStatusListRequest(
            availableCashOutIdsList
        )

        // This flow is not collected here. The slip is transformed once per status value only when
        // the caller collects the returned flow.
        val cashOutStatusList = repository.fbDataSource
            .fetchCashOutStatusList(
                fetchCashOutStatusListRequest,
                tokenType
            )

        return UnSettledBettingSlipFlow(
            cashOutStatusList,
            response,
            transformer,
            request
        )
    }
}
