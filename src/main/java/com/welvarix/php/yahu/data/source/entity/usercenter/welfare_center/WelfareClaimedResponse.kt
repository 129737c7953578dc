package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * 已领取列表
 */
data class WelfareClaimedResponse(
        val allGameBalance: List<WelfareClaimedAllGameBalance>?,
        val birthdayMoney: List<WelfareClaimedBirthdayMoney>?,
        val couponConfigList: List<WelfareClaimedCouponConfig>?,
        val hbConfigList: List<WelfareClaimedHbConfig>?,
        val losePromoList: List<WelfareClaimedLosePromo>?,
        val monthlyFeedback: List<WelfareClaimedMonthlyFeedback>?,
        val onekeyData: List<WelfareClaimedOnekeyData>?
)
