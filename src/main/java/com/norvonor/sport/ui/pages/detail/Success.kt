/*
 * Carries optional detail-page results: a flagged event for markets, a flagged event list, and a
 * video flag.
 */
package com.norvonor.sport.ui.pages.detail

import com.welvarix.sport.sdk.core.network.entities.uiModels.EventUiModel

data class Success(
     val markets: Pair<Boolean, EventUiModel?>? = null,
     val matches: Pair<Boolean, List<EventUiModel>>? = null,
     val setupVideoPlayer: Boolean? = null,
)
