/*
 * Passes every upstream value, of any type and including null, to the transformer together with
 * the request and a true flag, then emits whatever model it returns; a transformer exception
 * reaches the collecting coroutine.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import kotlinx.coroutines.flow.FlowCollector

class NanoDataSourcesCollector<T>(
    private val collector: FlowCollector<BaseUiModel>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: INanoDataSourcesRequest,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val model = transformer.transform(request, value, true)
        collector.emit(model)
    }
}
