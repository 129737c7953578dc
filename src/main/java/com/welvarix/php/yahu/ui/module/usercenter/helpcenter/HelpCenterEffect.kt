/*
 * Defines one-time actions the help-center view model sends its screen.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter

sealed class HelpCenterEffect {
    data class OpenCustomerUrl(
        val openType: String,
        val url: String
    ) : HelpCenterEffect()
}
