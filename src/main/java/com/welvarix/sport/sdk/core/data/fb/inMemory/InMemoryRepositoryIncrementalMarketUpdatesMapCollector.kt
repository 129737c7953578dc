/*
 * Converts each raw list from upstream into an incremental market UI model through the shared
 * transformer and passes it downstream. A null list is passed on as null.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryIncrementalMarketUpdatesMapCollector<T>(
    private val thisUnsafeFlow: FlowCollector<IncrementalMarketUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IIncrementalMarketRequest,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        (value as List<*>?)?.let {
            val uiModel = transformer.transform(
                request,
                it,
                true
            ) as IncrementalMarketUiModel
            thisUnsafeFlow.emit(uiModel)
        } ?: kotlin.run {
            thisUnsafeFlow.emit(null)
        }
    }
}
