/*
 * Holds one display row of the fee list: the amount text and its percent label.
 */
package com.welvarix.php.yahu.data.source.repository.user.withdrawal.dialog

data class WithdrawalFeeModel(
    val amount: String?,
    val percent: String
)
