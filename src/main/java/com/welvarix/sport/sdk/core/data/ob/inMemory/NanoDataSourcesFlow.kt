/*
 * Exposes an upstream flow of untyped values as a flow of nano data sources UI models by routing
 * each value through the transformer. Each collect call starts a new upstream collection with a
 * new NanoDataSourcesCollector.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.NanoDataSourcesUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NanoDataSourcesFlow(
    private val upstream: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: INanoDataSourcesRequest,
) : Flow<NanoDataSourcesUiModel> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<NanoDataSourcesUiModel>) {
        // The transformer's result is passed on without a type check.
        upstream.collect(
            NanoDataSourcesCollector(
                collector as FlowCollector<BaseUiModel>,
                transformer,
                request,
            ),
        )
    }
}
