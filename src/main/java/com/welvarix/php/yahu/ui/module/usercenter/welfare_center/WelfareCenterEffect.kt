/*
 * Lists the four kinds of effect the welfare center can emit: an upgrade dialog with amounts, a
 * check-in success, opening a deposit URL and navigating to deposit. Because the class is sealed,
 * every subclass is declared here, so a `when` over these four cases needs no `else` branch.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

sealed class WelfareCenterEffect {
    /**
     * 弹晋级豪享殿堂送接口弹窗
     */
    data class ShowUpgradeLuxuryDialog(
        val isUpgradeClick: Boolean,
        val remark: String,
        val depositAmount : Float,
        val targetAmount: Float
    ) : WelfareCenterEffect()


    /**
     * 签到成功
     */
    data class CheckInSuccess(
        val isSingleSign: Boolean,
        val amount: String,
        val couponPlat: String?
    ) : WelfareCenterEffect()

    data class OpenDepositUrl(val openType: String, val url: String) : WelfareCenterEffect()
    /**
     * 去充值
     */
    data object NavigateDeposit : WelfareCenterEffect()
}
