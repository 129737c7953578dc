/*
 * Turns each upstream element into a list of league UI models. A non-null value is treated as a
 * CompetitionCountResponse and transformed with the filter. The leagues of the resulting
 * LeagueListUiModel are then emitted.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.CompetitionCountResponse
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListCollector<T>(
    private val collector: FlowCollector<List<LeagueUiModel>>,
    private val transform: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val filter: LeaguesRequest.Filter,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The fromNetwork argument is always true here, and a null value skips the transformer, so
        // orEmpty turns it into an empty list rather than null.
        val lisModel = value.takeUnless { it == null }?.let {
            (transform.transform(filter, it as CompetitionCountResponse, true) as LeagueListUiModel).leagues
        }
        collector.emit(lisModel.orEmpty())
    }
}
