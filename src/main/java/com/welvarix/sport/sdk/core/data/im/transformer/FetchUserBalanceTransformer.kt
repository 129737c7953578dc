/*
 * Copies ab from an IM balance response into a UserBalanceUiModel tagged IM, passing fromNetwork
 * through and ignoring the empty request.
 */
package com.welvarix.sport.sdk.core.data.im.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.im.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

class FetchUserBalanceTransformer:
    ResponseTransformer<EmptyRequest, UserBalanceResponse, UserBalanceUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: UserBalanceResponse,
        fromNetwork: Boolean
    ): UserBalanceUiModel {
        // ab is handed over unchanged, with no conversion or null handling here.
        return UserBalanceUiModel(
            balance = response.ab,
            platformIdentifier = PlatformIdentifier.IM,
            fromNetwork = fromNetwork
        )
    }
}
