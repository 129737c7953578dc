/*
 * Turns an upstream flow of raw nullable lists into a flow of incremental market UI models, with
 * the conversion of each element done by a separate collector class.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryIncrementalMarketUpdatesMap(
    private val thisUnsafeTransform: Flow<List<*>?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IIncrementalMarketRequest
) : Flow<IncrementalMarketUiModel?> {
    /**
     * Each collection subscribes to the upstream flow again and wraps the downstream collector.
     * Nothing runs until collect is called, and nothing is kept between calls.
     */
    override suspend fun collect(collector: FlowCollector<IncrementalMarketUiModel?>) {
        thisUnsafeTransform.collect(
            InMemoryRepositoryIncrementalMarketUpdatesMapCollector(
                collector,
                transformer,
                request
            )
        )
    }
}
