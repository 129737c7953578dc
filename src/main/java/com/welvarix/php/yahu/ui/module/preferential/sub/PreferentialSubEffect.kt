/*
 * One-shot deposit actions: open the deposit screen, or open a URL with an open type.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub

sealed class PreferentialSubEffect {
    data object NavigateDeposit : PreferentialSubEffect()

    data class OpenDepositUrl(val openType: String, val url: String) : PreferentialSubEffect()
}
