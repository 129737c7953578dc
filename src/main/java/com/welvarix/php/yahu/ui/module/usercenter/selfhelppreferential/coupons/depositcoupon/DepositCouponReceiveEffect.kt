/*
 * Lists the one-off results the deposit-coupon screen reacts to: go to the in-app deposit page or
 * open a URL, show the main balance, show the coupon's platforms, or report a received coupon.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.depositcoupon

import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel

sealed class DepositCouponReceiveEffect {
    data object NavigateDeposit : DepositCouponReceiveEffect()
    data class OpenDepositUrl(
        val openType: String?,
        val url: String?,
    ) : DepositCouponReceiveEffect()

    data class MainBalance(val balance: String) : DepositCouponReceiveEffect()
    data class ShowPlatforms(val platforms: ArrayList<PlatformViewModel>) :
        DepositCouponReceiveEffect()

    data class ReceivedSuccess(val useModel: CouponUseModel) : DepositCouponReceiveEffect()
}
