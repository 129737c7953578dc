/*
 * One-shot events that RedPacketCouponReceiveViewModel sends to its screen through a channel.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.redpacketcoupon

import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons.model.CouponUseModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel

sealed class RedPacketCouponReceiveEffect {

    /**
     * Carries the platforms the coupon can be used on.
     */
    data class ShowPlatforms(val platforms: ArrayList<PlatformViewModel>) : RedPacketCouponReceiveEffect()

    /**
     * Sent only after a claim succeeds.
     */
    data class ReceivedSuccess(val useModel: CouponUseModel) : RedPacketCouponReceiveEffect()
}
