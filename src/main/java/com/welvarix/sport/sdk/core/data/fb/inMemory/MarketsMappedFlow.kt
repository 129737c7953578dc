/*
 * Adapts an untyped upstream flow into a Flow of LeagueUiModel by collecting it through
 * InMemoryRepositoryMarketsMapCollector, which receives the downstream collector, the transformer,
 * the markets request and the token type. Nothing runs until collect is called, and each
 * collection collects the upstream flow again.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.request.MarketsRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketsMappedFlow(
    private val flow: Flow<Any?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: MarketsRequest.Request,
    private val type: TokenType,
) : Flow<LeagueUiModel?> {
    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        flow.collect(
            InMemoryRepositoryMarketsMapCollector(collector, transformer, request, type),
        )
    }
}
