/*
 * Reports whether DataManager's current platform is one of three identifiers; any other value
 * gives false.
 */
package com.norvonor.sport.ui.pages

import com.norvonor.sport.DataManager
import com.welvarix.sport.sdk.core.common.PlatformIdentifier

object UiHelperObject {
    fun isSupportedPlatform(): Boolean {
        return when (DataManager.getCurrentPlatform()) {
            PlatformIdentifier.OB,
            PlatformIdentifier.BTI,
            PlatformIdentifier.FB,
            -> true

            else -> false
        }
    }
}
