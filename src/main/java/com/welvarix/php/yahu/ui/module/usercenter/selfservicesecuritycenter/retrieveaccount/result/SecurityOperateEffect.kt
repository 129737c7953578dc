/*
 * Sealed set of one-off effects for the result screen; its one case carries an optional open type
 * and URL to launch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result

sealed class SecurityOperateEffect {
    data class OpenCustomerUrl(
        val openType: String?,
        val url: String?
    ) : SecurityOperateEffect()
}
