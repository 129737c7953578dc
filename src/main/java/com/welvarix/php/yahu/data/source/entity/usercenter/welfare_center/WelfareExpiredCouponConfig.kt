/*
 * Immutable record of one coupon entry in the expired response list, holding its code, title,
 * validity window, gift amount, bet-multiple rules and platform scope.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * The gift amount, one-bet multiple and validity times are strings, so callers must parse them
 * before doing arithmetic or comparisons.
 */
data class WelfareExpiredCouponConfig(
    val betMultiples: Int,
    val couponCode: String,
    val couponTitle: String,
    val couponType: String,
    val effectiveEndTime: String,
    val effectiveStartTime: String,
    val giftAmount: String,
    val id: Int,
    val isBetMultiples: String,
    val isShared: Int,
    val loginName: String,
    val oneBetMultiples: String,
    val platformName: String,
    val platformType: String,
    val platformTypeList: List<String>,
    val remark: String,
    val status: String,
    val statusOne: String,
    val timeStatus: String,
    val percent: Double,
)
