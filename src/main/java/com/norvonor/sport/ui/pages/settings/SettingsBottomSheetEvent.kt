/*
 * Outcome of a settings sync sent to the UI; callers fill one field and leave the other null.
 */
package com.norvonor.sport.ui.pages.settings

import com.norvonor.runtime.extension.event.Event
import com.welvarix.sport.sdk.core.network.exception.SdkException

data class SettingsBottomSheetEvent(
    val showError: Event<SdkException>? = null,
    val showSuccess: Event<Success>? = null
)
