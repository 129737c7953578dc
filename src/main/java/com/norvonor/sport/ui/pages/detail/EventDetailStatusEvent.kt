/*
 * Holds one detail-page state snapshot: a progress flag plus optional one-shot error and success
 * events.
 */
package com.norvonor.sport.ui.pages.detail

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class EventDetailStatusEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null,
)
