/*
 * Deposit discount data with gift amounts, a recommended amount and the highest ratio; it
 * implements BaseProguard.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class DepositDiscountListResponse(
    val giftAmounts: List<GiftAmount>,
    val recommendAmount: String,
    val maxRatio: Float
) : BaseProguard
