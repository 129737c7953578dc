/*
 * Wraps an untyped upstream flow as a flow of league lists. Each collect subscribes the upstream
 * through a new LeagueListCollector, which gets the request so it can pick the conversion for that
 * request; each upstream value thus yields exactly one list, possibly empty.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListFlow(
    private val flow: Flow<Any?>,
    private val request: ILeaguesRequest,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
) : Flow<List<LeagueUiModel>> {
    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        return flow.collect(
            LeagueListCollector(
                collector = collector,
                request = request,
                transformer = transformer
            )
        )
    }

}
