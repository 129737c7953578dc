/*
 * Holds four nullable sections; callers must null-check each one before reading it.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class FailureResult(
    val birthdayMoney: BirthdayMoney?,
    val hbConfigList: MutableList<HbConfig>?,
    val monthlyFeedback: MonthlyFeedback?,
    val couponConfigList:List<CouponConfig>?
)
