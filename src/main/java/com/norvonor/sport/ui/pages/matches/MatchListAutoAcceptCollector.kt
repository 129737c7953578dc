package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.App
import kotlinx.coroutines.flow.FlowCollector

/**
 * MatchList FlowCollector for the auto accept odds changed setting.
 *
 * When enabled, remembers it per user and drops the API from the necessary configuration list.
 */
class MatchListAutoAcceptCollector(
    private val viewModel: MatchListViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        handleAutoAcceptOddsEnabled(value)
    }

    internal fun handleAutoAcceptOddsEnabled(value: Boolean) {
        // A false value changes nothing: no flag is stored and the API stays in the list.
        if (value) {
            // With no logged-in user, username is null and the key ends in the text "null".
            val username = App.appDataSource.getLoggedInUser()?.loginName
            App.storageManager.userStorage()
                .putBoolean("OB_AutoAcceptOddsChangedApi_" + username, true)
            // Removing an entry that is already gone does nothing, so repeated true values are
            // harmless.
            viewModel.necessaryConfigurationApis.remove(NecessaryConfigurationApis.AutoAcceptOddsChangedApi)
        }
    }
}
