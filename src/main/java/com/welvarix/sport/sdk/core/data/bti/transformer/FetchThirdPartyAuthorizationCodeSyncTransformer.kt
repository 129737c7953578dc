/*
 * Stores the JWT from a BTI auth response as the BTI authorization code in the app data source,
 * then returns a ProductUiModel carrying the same token. The code is the same as
 * FetchThirdPartyAuthorizationCodeTransformer.
 */
package com.welvarix.sport.sdk.core.data.bti.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

internal class FetchThirdPartyAuthorizationCodeSyncTransformer : ResponseTransformer<EmptyRequest, BTIAuthResponse, ProductUiModel> {

  override fun transform(request: EmptyRequest, response: BTIAuthResponse, fromNetwork: Boolean): ProductUiModel {
    // The token is saved before the model is built, so anything that reads the stored code
    // afterwards sees this jwt.
    App.appDataSource.saveAuthorizationCode(PlatformIdentifier.BTI, response.jwt)
    return ProductUiModel(
      bti = ProductUiModel.BTI(jwtFromService = response.jwt),
      platformIdentifier = PlatformIdentifier.BTI
    )
  }
}
