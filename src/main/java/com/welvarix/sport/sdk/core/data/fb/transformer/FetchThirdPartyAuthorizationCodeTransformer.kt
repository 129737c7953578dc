/*
 * Wraps an FB authorization string in a product UI model, together with the FB base URL read from
 * App.appDataSource. The request carries nothing, and the response string is passed through
 * unchanged.
 */
package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

class FetchThirdPartyAuthorizationCodeTransformer :
    ResponseTransformer<EmptyRequest, String, ProductUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: String,
        fromNetwork: Boolean
    ): ProductUiModel {
        // The URL is read at transform time, so it reflects the data source's current FB setting.
        val getBaseUrl = App.appDataSource.getBaseUrl(PlatformIdentifier.FB)
        return ProductUiModel(
            fb = ProductUiModel.FB(
                authorization = response,
                url = getBaseUrl
            ),
            platformIdentifier = PlatformIdentifier.FB
        )
    }
}
