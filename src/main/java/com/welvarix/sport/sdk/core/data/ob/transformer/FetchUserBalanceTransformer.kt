/*
 * Wraps a balance received as a Double in a UserBalanceUiModel tagged with the OB platform,
 * passing the value and the fromNetwork flag through unchanged; the empty request carries nothing
 * used here.
 */
package com.welvarix.sport.sdk.core.data.ob.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

class FetchUserBalanceTransformer : ResponseTransformer<EmptyRequest, Double, UserBalanceUiModel> {
    override fun transform(request: EmptyRequest, response: Double, fromNetwork: Boolean): UserBalanceUiModel {
        return UserBalanceUiModel(
            balance = response,
            platformIdentifier = PlatformIdentifier.OB,
            fromNetwork = fromNetwork
        )
    }
}
