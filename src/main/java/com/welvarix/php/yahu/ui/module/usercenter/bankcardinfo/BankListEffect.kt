/*
 * Effects for the bank list screen: an unbind success flagged by isBank, and a usdtWhite value.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

sealed class BankListEffect {
    data class UnbindDigitalOrBankSuccess(val isBank: Boolean) : BankListEffect()
    data class UsdtWhite(val value: Int) : BankListEffect()
}
