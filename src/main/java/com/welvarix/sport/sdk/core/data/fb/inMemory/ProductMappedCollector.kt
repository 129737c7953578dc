/*
 * Maps each upstream value to a ProductUiModel and passes it to the downstream collector, using an
 * EmptyRequest and marking every value as coming from the network.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.EmptyRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.FlowCollector

class ProductMappedCollector<T>(
    private val collector: FlowCollector<ProductUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            value?.let {
                transformer.transform(
                    request = EmptyRequest,
                    response = it as String,
                    fromNetwork = true,
                ) as ProductUiModel
            },
        )
    }
}
