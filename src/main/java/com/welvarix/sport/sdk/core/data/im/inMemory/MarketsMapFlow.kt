/*
 * Wraps an upstream flow so that each collector receives market responses already mapped to
 * nullable LeagueUiModel values by a MarketsMapCollector.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.BaseIMResponse
import com.welvarix.sport.sdk.core.network.entities.IMarketsRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MarketsMapFlow(
    private val upstream: Flow<Any?>,
    private val transformer: ResponseTransformer<IMarketsRequest, BaseIMResponse, BaseUiModel>,
    private val request: IMarketsRequest
) : Flow<LeagueUiModel?> {

    override suspend fun collect(collector: FlowCollector<LeagueUiModel?>) {
        // A new MarketsMapCollector is built for every collect call, and upstream is collected
        // once through it, sharing only the request and transformer.
        upstream.collect(MarketsMapCollector(collector, transformer, request))
    }

}
