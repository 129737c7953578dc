/*
 * Adapts a downstream collector of product models so it can take configuration responses: each
 * response is converted by the transformer and forwarded, one emission per input value.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.im.model.response.IMConfigResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class ProductMappingCollector(
    val collector: FlowCollector<ProductUiModel?>,
    val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>
) : FlowCollector<IMConfigResponse?> {

    override suspend fun emit(value: IMConfigResponse?) {
        // A null response is forwarded as null without calling the transformer; otherwise the
        // result is cast with as, so any transformer output other than ProductUiModel throws
        // ClassCastException.
        val product = value?.let {
            transformer.transform(
                EmptyRequest,
                it,
                true
            ) as ProductUiModel
        }
        collector.emit(product)
    }
}
