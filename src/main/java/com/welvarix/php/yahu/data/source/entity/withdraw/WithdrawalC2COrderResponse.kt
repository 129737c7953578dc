/*
 * Carries an order's integer amount, ID and URL; all three are non-null.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class WithdrawalC2COrderResponse(
    val amount     : Int,
    val orderId    : String,
    val url        : String
) : BaseProguard
