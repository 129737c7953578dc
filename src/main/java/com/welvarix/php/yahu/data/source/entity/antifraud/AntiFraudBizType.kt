package com.welvarix.php.yahu.data.source.entity.antifraud

/**
 * Codes are strings, sent in DepositWithdrawPopupRequest.bizType, not as numbers.
 */
object AntiFraudBizType {
    /** 充值弹窗 */
    const val DEPOSIT_POPUP = "1"

    /** 提现弹窗 */
    const val WITHDRAW_POPUP = "2"

    /** 充值 banner */
    const val DEPOSIT_BANNER = "3"

    /** 提现 banner */
    const val WITHDRAW_BANNER = "4"
}
