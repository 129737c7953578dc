/*
 * Converts each emitted list of raw market data into an IncrementalMarketUiModel through the
 * shared transformer, marked as network data, and forwards it to the wrapped downstream collector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IIncrementalMarketRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.IncrementalMarketUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class IncrementalMarketCollector(
    private val collector: FlowCollector<IncrementalMarketUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request : IIncrementalMarketRequest,
) : FlowCollector<List<Any?>?> {
    override suspend fun emit(value: List<Any?>?) {
        // A null list is passed on as null without calling the transformer; any other result type
        // makes the cast throw.
        collector.emit(value?.let { transformer.transform(request,it,true) as IncrementalMarketUiModel })
    }

}
