/*
 * Immutable UI state for loading events and markets: a progress flag plus optional error and
 * success values wrapped in Event.
 */
package com.norvonor.sport.ui.pages.matches

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class EventsAndMarketsEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null
)
