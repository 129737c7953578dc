/*
 * Payment-way status with an optional message and a nullable float fee.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class PayWayStatusResponse(val message: String? = null, val payFee: Float? = null)
