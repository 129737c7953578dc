package com.welvarix.sport.sdk.core.data.fb.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.fb.model.response.UserBalanceResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.UserBalanceUiModel

class FetchUserBalanceTransformer:
    ResponseTransformer<EmptyRequest, UserBalanceResponse, UserBalanceUiModel> {
    override fun transform(
        request: EmptyRequest,
        response: UserBalanceResponse,
        fromNetwork: Boolean,
    ): UserBalanceUiModel {
        // Nothing from the empty request is used; the result depends only on the response and the
        // flag.
        return UserBalanceUiModel(
            balance = response.bl.toDouble(),
            platformIdentifier = PlatformIdentifier.FB,
            fromNetwork = fromNetwork,
        )
    }

}
