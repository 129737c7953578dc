/*
 * Adapts an upstream flow of markets wrappers into a flow of league UI models, and does the
 * conversion only when the flow is collected. Each collect call builds a fresh
 * FetchMarketsCollector around the downstream collector, so nothing runs until collection starts
 * and each collector gets its own upstream collection.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.ob.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.MarketsModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import com.welvarix.sport.sdk.core.network.repo.datastore.DataWrapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FetchMarketsFlow(
    private val upstream: Flow<DataWrapper<MarketsModel?>>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: IMarketsRequest,
    private val obRequest: MarketsRequest.Request,
) : Flow<LeagueUiModel?> {
    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // Values arrive in upstream order, and each one is transformed and emitted before the next
        // upstream value is taken.
        upstream.collect(
            FetchMarketsCollector(
                collector,
                transformer,
                request,
                obRequest,
            ),
        )
    }
}
