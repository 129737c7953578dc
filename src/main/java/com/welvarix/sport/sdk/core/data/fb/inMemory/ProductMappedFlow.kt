/*
 * Wraps an untyped flow so that each collection runs it through ProductMappedCollector, which
 * turns raw values into a ProductUiModel or null. The upstream flow is collected again on every
 * call to collect.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
) : Flow<ProductUiModel?> {
    override suspend fun collect(collector: FlowCollector<ProductUiModel?>) {
        flow.collect(
            ProductMappedCollector(collector, transformer),
        )
    }
}
