/*
 * Wraps an untyped upstream flow so that collectors receive LeagueUiModel? values. Each collect
 * call runs upstream.collect through a fresh MarketsMappedCollector bound to the given transformer
 * and markets request.
 */
package com.welvarix.sport.sdk.core.data.bti.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.bti.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class MarketsMappedFlow(
    private val upstream: Flow<Any>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val marketsRequest: MarketsRequest.Request
) : Flow<LeagueUiModel?> {
    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // The collector's type parameter is inferred from upstream as Any, and the runtime casts
        // inside it decide which items are accepted.
        upstream.collect(MarketsMappedCollector(collector, transformer, marketsRequest))
    }
}
