/*
 * Turns a raw expert-recommendations response into an ExpertRecommendationsUiModel tagged with
 * PlatformIdentifier.OB, choosing the mapping by the concrete request type. A recommended-bets
 * request reads the response as a BettingSlipResponse. A bet-option request reads it as a pair of
 * markets and match results and also passes the request to the mapping. Any other request yields a
 * model with only the platform set.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.ExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.BettingSlipResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.MatchResultResponse
import com.welvarix.sport.sdk.core.data.ob.model.response.toUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel

class FetchExpertRecommendationsTransformer : ResponseTransformer<IExpertRecommendationsRequest, Any?, ExpertRecommendationsUiModel> {
    override fun transform(
        request: IExpertRecommendationsRequest, response: Any?, fromNetwork: Boolean
    ): ExpertRecommendationsUiModel {
        return when (request) {
            is ExpertRecommendationsRequest.ExpertRecommendedBetsRequest -> {
                // A response that is not a BettingSlipResponse becomes null at the safe cast, and
                // toUiModel is still called on that null receiver.
                ExpertRecommendationsUiModel(
                    bets = (response as? BettingSlipResponse).toUiModel(),
                    platformIdentifier = PlatformIdentifier.OB
                )
            }

            is ExpertRecommendationsRequest.ExpertRecommendedBetOptionRequest -> {
                ExpertRecommendationsUiModel(
                    betOption = (response as? Pair<MarketsResponse?, List<MatchResultResponse>>).toUiModel(request),
                    platformIdentifier = PlatformIdentifier.OB
                )
            }

            else -> {
                ExpertRecommendationsUiModel(
                    platformIdentifier = PlatformIdentifier.OB
                )
            }
        }
    }
}
