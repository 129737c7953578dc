/*
 * Runs the same league-list fetch as loadLeagueTypes, with the same platform, request and default
 * token type. Each result goes into the hotLeagueCategoryForSportTabCount field of Success instead
 * of leagueCategory.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.ILeaguesRequest
import com.welvarix.sport.sdk.core.network.entities.uiModels.LeagueUiModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads sport tab count from the service locator, emitting to the view model.
 */
internal suspend fun loadSportTabCount(
    viewModel: MatchListViewModel,
    platformIdentifier: PlatformIdentifier,
    request: ILeaguesRequest
) {
    // Nothing is caught, so fetch errors and cancellation reach the caller. The function suspends
    // until the flow completes.
    App.serviceLocator
        .fetchLeagueList(platformIdentifier, request, TokenType.DEFAULT)
        .collect(object : FlowCollector<List<LeagueUiModel>> {
            override suspend fun emit(value: List<LeagueUiModel>) {
                viewModel.emitUiState(
            showSuccess = Event(
                        Success(
                            hotLeagueCategoryForSportTabCount = value
                        )
                    )
                )
            }
        })
}
