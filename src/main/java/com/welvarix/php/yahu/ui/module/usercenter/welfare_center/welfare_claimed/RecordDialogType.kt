package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_claimed

/**
 * The record dialogs a welfare item opens.
 */
enum class RecordDialogType {
    SELF_DEPOSIT,
    REBATE,
    DEPOSIT_COUPON,
    RESCUE_FUND
}
