/*
 * Adapts a NIM competition count response into the league list UI model. transform narrows the
 * request to LeaguesRequest.Filter and builds the rows with transformLeagueList. It then logs a
 * one-line summary and wraps the rows with the NIM platform id and the fromNetwork flag.
 */
package com.welvarix.sport.sdk.core.data.nim.transformer

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.CompetitionCountResponse
import com.welvarix.sport.sdk.core.data.nim.transform.transformLeagueList
import com.welvarix.sport.sdk.core.data.transformer.ResponseTransformer
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueListUiModel
import com.welvarix.sport.sdk.core.network.utils.logDebug

class FetchLeagueListTransformer : ResponseTransformer<
        ILeaguesRequest,
        CompetitionCountResponse,
        LeagueListUiModel
        > {

    override fun transform(
        request: ILeaguesRequest,
        response: CompetitionCountResponse,
        fromNetwork: Boolean
    ): LeagueListUiModel {
        // The cast throws ClassCastException for any other ILeaguesRequest, so callers must pass a
        // LeaguesRequest.Filter.
        val filter = request as LeaguesRequest.Filter
        val leagues = response.transformLeagueList(filter)

        // The summary logs only the row count and the first row as name:eventCount, or null when
        // the list is empty.
        logDebug(
            "[NIM-LeagueList] StatusCode=${response.statusCode} " +
            "sportId=${filter.sportId} market=${filter.market} combo=${filter.isCombo} " +
            "leagues=${leagues.size} " +
            "first=${leagues.firstOrNull()?.let { "${it.leagueName}:${it.eventCount}" }}"
        )

        return LeagueListUiModel(leagues, PlatformIdentifier.NIM, fromNetwork)
    }
}
