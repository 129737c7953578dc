/*
 * Pairs an order amount with a withdraw type; both fields are mutable.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw

data class WithdrawalFeeRequest(
        var orderAmount: Double,
        var withdrawType: Int
)
