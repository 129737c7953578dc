/*
 * Passes each upstream value with the stored events-and-markets request through the transformer
 * and forwards the result unchanged.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IEventsAndMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class EventsAndMarketsMapCollector(
    private val collector: FlowCollector<BaseUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IEventsAndMarketsRequest
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // No cast is applied, so any model the transformer returns goes downstream; a null value
        // is emitted as null without calling the transformer.
        val response = value?.let {
            transformer.transform(request, it, true)
        }
        collector.emit(response)
    }
}
