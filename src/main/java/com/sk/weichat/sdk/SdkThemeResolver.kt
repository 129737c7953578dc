/*
 * Maps the SDK night-mode setting to a light/dark code and a theme style; only FOLLOW_HOST reads
 * the device's night setting.
 */
package com.sk.weichat.sdk

import android.content.res.Configuration
import android.content.res.Resources
import com.bradetix.mtchat.R

object SdkThemeResolver {

    private fun isSystemDark(): Boolean {
        // Masking keeps only the night bits of uiMode, so other mode flags can't affect the
        // comparison.
        val mode = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Night mode value: 1 for light, 2 for dark.
     */
    fun resolveMode(): Int = when (ChatSdk.getNightMode()) {
        SdkNightMode.LIGHT -> 1
        SdkNightMode.DARK -> 2
        SdkNightMode.FOLLOW_HOST -> if (isSystemDark()) {
            2
        } else {
            1
        }
    }

    fun resolveTheme(): Int = when (ChatSdk.getNightMode()) {
        SdkNightMode.LIGHT -> R.style.Theme_ChatSDK_Light
        SdkNightMode.DARK -> R.style.Theme_ChatSDK_Dark
        // Unlike resolveMode, this case doesn't check system darkness; it returns the base theme.
        SdkNightMode.FOLLOW_HOST -> R.style.Theme_ChatSDK
    }
}
