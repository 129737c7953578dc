/*
 * Saves the IM image configuration from a config response, then builds a ProductUiModel from the
 * stored base URL, the stored authorization code and the whole response.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.response.ImageUrl
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

class ValidateAuthorizationCodeTransformer:
    ResponseTransformer<EmptyRequest, IMConfigResponse, ProductUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: IMConfigResponse,
        fromNetwork: Boolean
    ): ProductUiModel {
        // Only ciu and tiu are used; the third ImageUrl.IM value is null.
        val imageUrl = ImageUrl(
            im = ImageUrl.IM(response.ciu, response.tiu, null)
        )
        // Saved on every call before the product is built; FetchMarketsTransformer reads this
        // entry for competition logos.
        App.appDataSource.saveImageUrl(PlatformIdentifier.IM, imageUrl)
        // Base URL and authorization code are only read here, so they must already be stored under
        // IM.
        val imBaseUrl =App.appDataSource.getBaseUrl(PlatformIdentifier.IM)
        val imAuthorizationCode =App.appDataSource.getAuthorizationCode(PlatformIdentifier.IM)
        return ProductUiModel(
            im = ProductUiModel.IM(
                url = imBaseUrl,
                authorization = imAuthorizationCode,
                config = response
            ),
            platformIdentifier = PlatformIdentifier.IM
        )
    }
}
