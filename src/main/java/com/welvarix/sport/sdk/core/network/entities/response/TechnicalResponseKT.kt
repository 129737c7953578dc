/*
 * Turns a list of coach responses into a DataAnalysis whose technical list is filled with display
 * rows. Rows go in a fixed order: title bar, home subtitle, home coach or no-data bar, away
 * subtitle, then away coach or no-data bar, so the list always ends with five entries. Position 0
 * is read as the home coach and position 1 as the away coach. Team names and logos come from the
 * request, not from the response.
 */
@file:JvmName("TechnicalResponseKT")
@file:JvmMultifileClass

package com.welvarix.sport.sdk.core.network.entities.response

import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis
import com.welvarix.sport.sdk.core.network.entities.uiModels.nano.DataAnalysis.Technical

internal typealias DA = DataAnalysis
internal fun List<TechnicalResponse>?.toUiModel(
    request: NanoDataSourcesRequest.DataAnalysisRequest.Technical
) = DA().apply {
    val techniaclUiModel = mutableListOf<Technical>()
    // technical is set before any rows are added, so every later add lands in this same list.
    technical = techniaclUiModel

    techniaclUiModel.add(
        Technical.createTitleBar()
    )

    techniaclUiModel.add(
        Technical.createSubTitleBar(
            request.homeTeamName,
            request.homeTeamLogo
        )
    )
    // A null list, a missing index, or a null or empty name all lead to the no-data bar, and this
    // takeIf check is what keeps name!! below from throwing.
    val technicalHomeResponse =
        this@toUiModel?.getOrNull(0)?.takeIf { !it.name.isNullOrEmpty() }
    // An age of 0 shows "--" and 45 shows "45"; a null formation also shows "--".
    if (technicalHomeResponse != null) {
        techniaclUiModel.add(
            Technical(
                coach = Technical.Coach(
                    name = technicalHomeResponse.name!!,
                    age = if (technicalHomeResponse.age == 0) (
                        "--"
                        ) else (technicalHomeResponse.age.toString()),
                    logo = technicalHomeResponse.logo,
                    preferredFormation = technicalHomeResponse.preferred_formation ?: "--"
                ),
                teamName = request.homeTeamName,
                teamLogo = request.homeTeamLogo
            )
        )
    } else {
        techniaclUiModel.add(Technical.createNoMoreDataBar())
    }
    techniaclUiModel.add(
        Technical.createSubTitleBar(
            request.awayTeamName,
            request.awayTeamLogo
        )
    )
    // Uses the same rules at index 1, so a one-element list gives a home coach row and an away
    // no-data bar.
    val technicalAwayResponse =
        this@toUiModel?.getOrNull(1)?.takeIf { !it.name.isNullOrEmpty() }
    if (technicalAwayResponse != null) {
        techniaclUiModel.add(
            Technical(
                coach = Technical.Coach(
                    name = technicalAwayResponse.name!!,
                    age = if (technicalAwayResponse.age == 0) (
                        "--"
                        ) else (technicalAwayResponse.age.toString()),
                    logo = technicalAwayResponse.logo,
                    preferredFormation = technicalAwayResponse.preferred_formation ?: "--"
                ),
                teamName = request.awayTeamName,
                teamLogo = request.awayTeamLogo
            )
        )
    } else {
        techniaclUiModel.add(Technical.createNoMoreDataBar())
    }
}
