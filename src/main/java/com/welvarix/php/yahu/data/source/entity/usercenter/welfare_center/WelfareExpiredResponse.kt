/*
 * Pairs nullable birthday-money data with a non-null list of expired coupon configs.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class WelfareExpiredResponse(
    val birthdayMoney: WelfareExpiredBirthdayMoney?,
    val couponConfigList: List<WelfareExpiredCouponConfig>,
)
