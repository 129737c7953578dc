/*
 * Holds the combo bet request state as a progress flag plus one-shot error and success events,
 * each null when absent.
 */
package com.norvonor.sport.ui.pages.bet

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class ComboBetInfoEvent(
    val showProgress: Boolean = false,
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<ComboBetSuccess>? = null
)
