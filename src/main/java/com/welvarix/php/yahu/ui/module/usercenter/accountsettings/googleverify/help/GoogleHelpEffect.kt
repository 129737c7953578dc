/*
 * One-off events that the help view model sends for its fragment to act on.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help

sealed class GoogleHelpEffect {
    data class OpenDownloadUrl(val url: String?) : GoogleHelpEffect()
}
