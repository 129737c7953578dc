/*
 * Carries two separate optional bank-code lists, each defaulting to null.
 */
package com.welvarix.php.yahu.data.source.entity.deposit

data class DepositBankResponse(
    val dcBankCode: List<BankCode>? = null,

    val ybBankCode: List<BankCode>? = null,
)
