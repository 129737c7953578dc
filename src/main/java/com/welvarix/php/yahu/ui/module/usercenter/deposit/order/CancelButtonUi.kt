package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

/** 订单页「取消」按钮 UI。 */
data class CancelButtonUi(
    val enabled: Boolean = true,
    val labelSecondsLeft: Long? = null,
)
