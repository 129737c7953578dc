package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * 	birthdayMoney：生日模块
 *
 * 	monthlyFeedback：月度模块
 *
 * 	onekeyData：一键领取模块
 * */
data class SuccessResult(
    val allGameBalance: List<AllGameBalance>?,
    val couponConfigList: List<CouponConfig>?,
    val hbConfigList: List<HbConfig>?,
    val losePromoList: List<LosePromoItem>?,
    val onekeyData: List<OnekeyData>?,
    val birthdayMoney: BirthdayMoney?,
    val monthlyFeedback: MonthlyFeedback?
)
