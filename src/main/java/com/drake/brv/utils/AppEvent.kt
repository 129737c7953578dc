/*
 * Closed set of app-wide events; Maintenance carries a platform and an optional time.
 */
package com.drake.brv.utils

import com.welvarix.sport.sdk.core.common.PlatformIdentifier

sealed interface AppEvent {
    data class Maintenance(
        val platformIdentifier: PlatformIdentifier,
        val time: String?,
    ) : AppEvent
}
