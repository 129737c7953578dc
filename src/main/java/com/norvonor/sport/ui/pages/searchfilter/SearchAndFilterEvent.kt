/*
 * Holds search and filter page state: a progress flag plus one-shot error and success events.
 */
package com.norvonor.sport.ui.pages.searchfilter

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class SearchAndFilterEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null,
)
