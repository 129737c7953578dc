/*
 * Adapts an upstream flow of untyped results into a flow of announcement UI models. Each non-null
 * element goes through the transformer with the same request. Null elements are passed on as null.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IAnnouncementRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.AnnouncementUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnnouncementListFlow(
    private val flow : Flow<Any?>,
    private val transformer : ResponseTransformer<IAnnouncementRequest, Any, AnnouncementUiModel>,
    private val request : IAnnouncementRequest
) : Flow<AnnouncementUiModel?> {
    /**
     * Nothing runs until collected, and each collect call collects the upstream flow again,
     * emitting one value per upstream element.
     */
    override suspend fun collect(collector: FlowCollector<AnnouncementUiModel?>) {
        flow.collect { result ->
            collector.emit(result?.let {
                transformer.transform(request, it, true)
            })
        }
    }

}
