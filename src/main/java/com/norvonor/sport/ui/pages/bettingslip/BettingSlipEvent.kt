/*
 * Carries the slip screen's state: a progress flag plus one-shot error and success events.
 */
package com.norvonor.sport.ui.pages.bettingslip

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class BettingSlipEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null,
)
