/*
 * Handles a successful OB authorization-code check. It stores the returned user id, then builds a
 * ProductUiModel that combines this user info with the OB base URL, image domain and authorization
 * code read from the app data source.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.response.OBUserInfo
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel

class ValidateAuthorizationCodeTransformer : ResponseTransformer<EmptyRequest, OBUserInfo, ProductUiModel> {
    override fun transform(request: EmptyRequest, response: OBUserInfo, fromNetwork: Boolean): ProductUiModel {
        // 保存用户 CUID
        App.storageManager.userStorage().putString("ob_cuid", response.userId)
        return ProductUiModel(
            platformIdentifier = PlatformIdentifier.OB,
            ob = ProductUiModel.OB(
                url = App.appDataSource.getBaseUrl(PlatformIdentifier.OB),
                imgUrl = App.appDataSource.getImageUrl(PlatformIdentifier.OB)?.ob?.domain,
                authorization = App.appDataSource.getAuthorizationCode(PlatformIdentifier.OB),
                userInfo = response
            )
        )
    }
}
