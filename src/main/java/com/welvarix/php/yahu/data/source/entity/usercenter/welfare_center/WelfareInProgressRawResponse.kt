package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

// Raw response for the "welfare in progress" tab.
data class WelfareInProgressRawResponse(
    val couponConfigList: List<CouponConfig>?,
    val allGameBalance: List<AllGameBalance>?,
    val onekeyData: List<OnekeyData>?,
    val losePromoList: List<LosePromoItem>?,
    val monthlyFeedback: List<MonthlyFeedback>?,
    val birthdayMoney: BirthdayMoney?,
    val hbConfigList: List<HbConfig>?
)
