/*
 * Lists the configuration calls the match list tracks; MatchListAutoAcceptCollector removes
 * AutoAcceptOddsChangedApi once the setting is enabled.
 */
package com.norvonor.sport.ui.pages.matches

import com.welvarix.sport.sdk.core.network.entities.IUserPreferenceRequest

sealed class NecessaryConfigurationApis {
    object AutoAcceptOddsChangedApi : NecessaryConfigurationApis() {
        var userPreferenceRequest: IUserPreferenceRequest? = null
    }
}
