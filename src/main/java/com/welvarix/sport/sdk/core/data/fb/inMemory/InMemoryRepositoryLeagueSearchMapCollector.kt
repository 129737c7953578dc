/*
 * Maps each raw upstream list to the leagues in the transformer's LeagueListUiModel result and
 * emits them, so downstream always receives a non-null list.
 */
package com.welvarix.sport.sdk.core.data.fb.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

class InMemoryRepositoryLeagueSearchMapCollector<T>(
    private val thisUnsafeFlow: FlowCollector<List<LeagueUiModel>>,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val request: ILeaguesRequest,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val leaguesResponse = (value as List<*>?)?.let {
            (transformer.transform(
                request,
                it
            ) as LeagueListUiModel).leagues
        } ?: kotlin.run {
            // A null upstream value yields an empty list rather than null, so downstream cannot
            // tell a missing result from a result with no leagues.
            emptyList<LeagueUiModel>()
        }
        thisUnsafeFlow.emit(leaguesResponse)
    }
}
