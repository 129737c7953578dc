/*
 * Holds one required bizType string; AntiFraudBizType lists four defined values.
 */
package com.welvarix.php.yahu.data.source.entity.antifraud

data class DepositWithdrawPopupRequest(
    /** 业务类型，见 [AntiFraudBizType] */
    val bizType: String,
)
