/*
 * Adapts an untyped upstream flow into a flow of ExpertRecommendationsUiModel by routing every
 * upstream value into an ExpertRecommendationsCollector built from the downstream collector, the
 * transformer and the request. Nothing runs until collect is called, and each call starts its own
 * upstream collection.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.expert.ExpertRecommendationsUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ExpertRecommendationsFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IExpertRecommendationsRequest,
) : Flow<ExpertRecommendationsUiModel> {
    override suspend fun collect(collector: FlowCollector<ExpertRecommendationsUiModel>) {
        return flow.collect(
            ExpertRecommendationsCollector(
                collector = collector,
                transformer = transformer,
                request = request
            )
        )
    }

}
