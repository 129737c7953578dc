/*
 * Holds a coupon exchange result: code, message, gift amount, percent, bet multiples, and paired
 * minimum and maximum bounds.
 */
package com.welvarix.php.yahu.data.source.entity.selfhelppreferential

data class CouponExchangeResponse(
    val betMultiples: Int,
    val code: String,
    val giftAmount: Double,
    val limitMoney: Double,
    val maxAmount: Double,
    val maxAutoGiftAmount: Double,
    val maxAutoPercent: Double,
    val message: String,
    val minAmount: Double,
    val minAutoGiftAmount: Double,
    val minAutoPercent: Double,
    val percent: Double
)
