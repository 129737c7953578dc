/*
 * Fetches the league list for a platform and request through the service locator with the default
 * token type. Every list the flow produces is emitted to the view model as a success event in its
 * leagueCategory field.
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
 * Loads league types from the service locator, emitting to the view model.
 */
internal suspend fun loadLeagueTypes(
    viewModel: MatchListViewModel,
    platformIdentifier: PlatformIdentifier,
    request: ILeaguesRequest
) {
    // Errors are not caught here, so they reach the caller. The function returns only after the
    // flow completes.
    App.serviceLocator
        .fetchLeagueList(platformIdentifier, request, TokenType.DEFAULT)
        .collect(object : FlowCollector<List<LeagueUiModel>> {
            override suspend fun emit(value: List<LeagueUiModel>) {
                viewModel.emitUiState(
            showSuccess = Event(
                        Success(
                            leagueCategory = value
                        )
                    )
                )
            }
        })
}
