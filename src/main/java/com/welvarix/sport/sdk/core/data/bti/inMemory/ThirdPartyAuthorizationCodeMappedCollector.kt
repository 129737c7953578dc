/*
 * Converts each upstream BTIAuthResponse into a ProductUiModel? with the transformer and emits it
 * downstream. EmptyRequest is used as the request, and a null item yields a null emission. No try
 * surrounds the work, so a transformer exception ends the collection.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.response.BTIAuthResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class ThirdPartyAuthorizationCodeMappedCollector<T>(
    private val downstream: FlowCollector<ProductUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream items are not wrapped in DataWrapper<*>, so there is no fromNetwork flag and true
        // is always passed.
        val data = value as BTIAuthResponse?
        downstream.emit(
            if (data != null)
                transformer.transform(
                    EmptyRequest,
                    data,
                    true
                ) as ProductUiModel?
            else null
        )
    }
}
