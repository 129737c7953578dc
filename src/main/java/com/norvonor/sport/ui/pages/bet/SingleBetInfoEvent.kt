/*
 * UI state for placing a single bet: a progress flag plus one-shot error and success events.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class SingleBetInfoEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<SingleBetSuccess>? = null
)
