/*
 * Presents a flow of configuration responses as a cold flow of product models, collecting the
 * source once per collect call and converting every value in order.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProductMappingFlow(
    val sourceFlow: Flow<IMConfigResponse?>,
    val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : Flow<ProductUiModel?> {

    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        // A fresh ProductMappingCollector is built for each collection, and the source's
        // completion and exceptions pass straight through to the caller.
        sourceFlow.collect(ProductMappingCollector(collector, transformer))
    }

}
