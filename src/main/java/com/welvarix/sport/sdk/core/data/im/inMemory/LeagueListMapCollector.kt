/*
 * Adapts an upstream flow of raw league responses into lists of LeagueUiModel for
 * LeagueListMapFlow, with exactly one list per upstream value.
 */
package com.welvarix.sport.sdk.core.data.im.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import java.io.Serializable
import kotlinx.coroutines.flow.FlowCollector

class LeagueListMapCollector<T>(
    private val downstream: FlowCollector<List<LeagueUiModel>>,
    private val transformer: ResponseTransformer<ILeaguesRequest, Serializable, BaseUiModel>,
    private val request: ILeaguesRequest
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be Serializable or null, else the cast throws. The transformer's result
        // must be a LeagueListUiModel, and a null value gives an empty list, so downstream never
        // receives null.
        val transformed =
            (value as Serializable?)?.let { (transformer.transform(request, it) as LeagueListUiModel).leagues } ?: emptyList()
        return downstream.emit(transformed)
    }
}
