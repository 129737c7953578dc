/*
 * Both fields default to null, so the request may be built empty.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center

data class DepositCouponRecordRequest(
    val preferentialId: String? = null,
    val type: String? = null
)
