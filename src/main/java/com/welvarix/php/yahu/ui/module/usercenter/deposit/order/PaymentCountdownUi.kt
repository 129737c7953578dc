/*
 * Holds countdown text and expiry state, with a default cancellation message.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

data class PaymentCountdownUi(
    val countdownText: String? = null,
    val isExpired: Boolean = false,
    val expiredMessage: String = "您的付款超时，订单已自动取消"
)
