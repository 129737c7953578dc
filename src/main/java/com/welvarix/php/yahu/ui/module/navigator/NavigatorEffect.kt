/*
 * A sealed set of navigator events: cases without a payload are data objects, and the rest carry a
 * portrait URL, a version, a red-dot flag, a web target or a balance, so a when over them can be
 * exhaustive.
 */
package com.welvarix.php.yahu.ui.module.navigator

import com.welvarix.php.yahu.ui.module.home.update.Version

sealed class NavigatorEffect{
    data object LoginSuccess: NavigatorEffect()

    data object LogoutSuccess: NavigatorEffect()

    data class DynamicPortrait(val headUrl: String?): NavigatorEffect()

    data class NewVersion(val version: Version?): NavigatorEffect()

    data class WithdrawalOrderRedDot(val isShow: Boolean): NavigatorEffect()

    data object CloseDrawer: NavigatorEffect()

    data class OpenWeb(
        val openType: String?,
        val url: String?,
        val title: String?
    ): NavigatorEffect()

    data class Balance(
        val balance: String
    ): NavigatorEffect()
}
