/*
 * Presents an untyped upstream flow as a flow of league lists, where every upstream element
 * becomes exactly one list emission through a LeagueListCollector.
 */
package com.welvarix.sport.sdk.core.data.nim.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListFlow(
    private val flow: Flow<Any?>,
    private val transform: ResponseTransformer<Any?, Any?, BaseUiModel>,
    private val filter: LeaguesRequest.Filter,
) : Flow<List<LeagueUiModel>> {
    /**
     * A fresh collector wraps the caller's collector on each collect, and upstream exceptions
     * propagate unchanged.
     */
    override suspend fun collect(collector: FlowCollector<List<LeagueUiModel>>) {
        flow.collect(LeagueListCollector(collector, transform, filter))
    }
}
