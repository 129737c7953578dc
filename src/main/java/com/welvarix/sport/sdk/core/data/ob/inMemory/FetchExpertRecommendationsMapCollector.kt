/*
 * Passes each upstream element to the transformer as a Serializable, together with the
 * expert-recommendations request and fromNetwork set to true, and emits the resulting UI model.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel

import java.io.Serializable

import kotlinx.coroutines.flow.FlowCollector

class FetchExpertRecommendationsMapCollector<T>(
    private val collector: FlowCollector<BaseUiModel?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IExpertRecommendationsRequest
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A null or non-Serializable element makes this cast throw.
        collector.emit(transformer.transform(request, value as Serializable, true))
    }
}
