/*
 * Holds one coupon's settings as an immutable value: limits, percent and bet multiples are
 * numbers, while times, gift amount and status flags stay as unparsed strings.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

/**
 * Only platformTypeList, deposit and currentDeposit may be null, and no field has a default, so
 * every other value must be supplied.
 */
data class CouponConfig(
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
    val limitMoney: Double,
    val loginName: String,
    val maxAmount: Double,
    val minAmount: Double,
    val oneBetMultiples: String,
    val percent: Double,
    val platformId: String,
    val platformName: String,
    val platformType: String,
    val platformTypeList: List<String>?,
    val remark: String,
    val status: String,
    val statusOne: String,
    val deposit: String?,
    val currentDeposit: String?,
    val timeStatus:String,
)
