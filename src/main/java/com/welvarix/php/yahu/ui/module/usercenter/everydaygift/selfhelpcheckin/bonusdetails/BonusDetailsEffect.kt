/*
 * One-shot events the bonus details screen receives: go to transfer-out with platform JSON, or
 * open a rule URL.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails

sealed class BonusDetailsEffect {
    data class NavigateTransferOut(
        val balance: String?,
        val platJson: String
    ) : BonusDetailsEffect()

    data class OpenRuleUrl(
        val openType: String,
        val url: String
    ) : BonusDetailsEffect()
}
