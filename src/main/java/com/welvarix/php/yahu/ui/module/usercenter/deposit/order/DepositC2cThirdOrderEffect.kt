/*
 * Sealed set of one-off effects with a single case signalling a cancelled order.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

sealed class DepositC2cThirdOrderEffect {
    data object OrderCancelled : DepositC2cThirdOrderEffect()
}
