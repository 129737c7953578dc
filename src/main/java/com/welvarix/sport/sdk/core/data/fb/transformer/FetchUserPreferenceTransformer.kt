/*
 * Turns an FB user preference response into a UI model for the FB platform. Before returning, it
 * stores the response's sss value as displaySportIds in a ProductUiModel, saved as headers for
 * PlatformIdentifier.FB through App.appDataSource.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserPreferenceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserPreferenceUiModel

internal class FetchUserPreferenceTransformer : ResponseTransformer<EmptyRequest, UserPreferenceResponse, UserPreferenceUiModel> {

    override fun transform(request: EmptyRequest, response: UserPreferenceResponse, fromNetwork: Boolean): UserPreferenceUiModel {
        // This save runs on every call, whatever fromNetwork says, and neither request nor
        // fromNetwork is read anywhere in transform.
        App.appDataSource.saveHeaders(PlatformIdentifier.FB,
                ProductUiModel(fb = ProductUiModel.FB(displaySportIds = response.sss), platformIdentifier = PlatformIdentifier.FB))

        return UserPreferenceUiModel(UserPreferenceUiModel.Platform(UserPreferenceUiModel.Platform.FB(response)), PlatformIdentifier.FB)
    }
}
