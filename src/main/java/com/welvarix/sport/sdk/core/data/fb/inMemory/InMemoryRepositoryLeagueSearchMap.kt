/*
 * Wraps an upstream flow of raw nullable lists so collectors receive league lists. The conversion
 * is done by a search collector whose code matches the league list collector.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryLeagueSearchMap(
    private val thisUnsafeTransform: Flow<List<*>?>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: ILeaguesRequest
) : Flow<List<LeagueUiModel>> {
    /**
     * A new collector is built for each collect call, so separate collections share only the
     * transformer and the request.
     */
    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        thisUnsafeTransform.collect(
            InMemoryRepositoryLeagueSearchMapCollector(
                collector,
                transformer,
                request
            )
        )
    }
}
