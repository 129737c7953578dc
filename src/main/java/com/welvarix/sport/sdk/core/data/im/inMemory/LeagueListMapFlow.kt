/*
 * A Flow of league lists. Each collect subscribes to the upstream flow through a new
 * LeagueListMapCollector, which transforms every upstream value before passing it on.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LeagueListMapFlow(
    private val upstream: Flow<Any?>,
    private val transformer: ResponseTransformer<ILeaguesRequest, Serializable, BaseUiModel>,
    private val request: ILeaguesRequest
) : Flow<List<LeagueUiModel>> {

    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        // Upstream emissions, completion and exceptions pass straight through the collector, with
        // no buffering or context change here.
        upstream.collect(LeagueListMapCollector(collector, transformer, request))
    }

}
