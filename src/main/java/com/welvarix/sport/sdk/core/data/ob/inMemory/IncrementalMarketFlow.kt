/*
 * Exposes an upstream flow of nullable raw lists as a flow of IncrementalMarketUiModel. Collecting
 * it subscribes the upstream with an IncrementalMarketCollector, so each upstream emission is
 * transformed and delivered to the caller's collector in order, and upstream exceptions or
 * cancellation reach the caller unchanged.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class IncrementalMarketFlow(
    private val flow: Flow<List<Any?>?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IIncrementalMarketRequest,
) : Flow<IncrementalMarketUiModel?> {
    override suspend fun collect(collector: FlowCollector<IncrementalMarketUiModel?>) {
        return flow.collect(
            IncrementalMarketCollector(
                collector = collector,
                transformer = transformer,
                request = request
            )
        )
    }

}
