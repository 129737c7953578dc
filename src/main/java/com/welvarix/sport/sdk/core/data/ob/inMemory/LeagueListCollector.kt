/*
 * Turns each raw league emission into a list of LeagueUiModel for the downstream collector,
 * picking the shape by request type: for a Sport request the data is wrapped under one placeholder
 * league, and for any other request it is parsed from a string through the transformer.
 */
package com.welvarix.sport.sdk.core.data.ob.inMemory

import com.welvarix.sport.sdk.core.network.entities.uiModels.BaseUiModel
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

internal class LeagueListCollector(
    private val collector: FlowCollector<List<LeagueUiModel>>,
    private val request: ILeaguesRequest,
    private val transformer: ResponseTransformer<Any?, Any?, BaseUiModel>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {

        // Example: a Sport request with a list of three leagues emits one placeholder with sportId
        // -1 and those three in itemSublist; a null value or any parse failure emits an empty list
        // instead.
        collector.emit(
            value?.takeIf { request is LeaguesRequest.Sport }?.let { data ->
                listOf(LeagueUiModel(
                    platformIdentifier = PlatformIdentifier.OB,
                    sportId = -1,
                    leagueId = "",
                    leagueName = "",
                    isLiveGroup = false,
                    itemGroupPosition = 0
                ).apply {
                    itemSublist = data as List<LeagueUiModel>
                })
            } ?: value?.run {
                try {
                    (transformer.transform(
                        request = request,
                        response = this as String,
                        fromNetwork = false
                    )) as LeagueListUiModel
                } catch (e: Exception) {
                    // This catch also covers a value that is not a String and a transformer result
                    // that is not a LeagueListUiModel, since both casts sit inside the try.
                    null
                }
            }?.leagues ?: listOf()
        )

    }

}
