/*
 * Declares the contract for fetching expert recommendations as a Flow of UI models, with start,
 * completion and SdkException callbacks that all default to no-ops, and tokenType defaulting to
 * TokenType.DEFAULT.
 */
package com.welvarix.sport.sdk.core.common

import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import kotlinx.coroutines.flow.Flow

interface ExpertRecommendationsApis {
    fun fetchExpertRecommendations(
        platformIdentifier: PlatformIdentifier,
        request: IExpertRecommendationsRequest,
        onStart: () -> Unit = {},
        onComplete: () -> Unit = {},
        onError: (SdkException) -> Unit = {},
        tokenType: TokenType = TokenType.DEFAULT,
    ): Flow<ExpertRecommendationsUiModel>
}
