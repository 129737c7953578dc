/*
 * Sealed set of one-shot effects for this screen; OpenWeb carries a link type, address and page
 * name.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.success

sealed class CouponsSuccessfullyReceivedEffect {
    data class OpenWeb(val type: String, val url: String, val pageName: String) :
        CouponsSuccessfullyReceivedEffect()
}
