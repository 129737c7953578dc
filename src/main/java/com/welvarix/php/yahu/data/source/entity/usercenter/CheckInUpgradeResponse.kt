/*
 * Holds a judge flag, a sort value and current versus target amounts as floats.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter

data class CheckInUpgradeResponse(
    val code: String,
    val judge: Boolean,
    val message: String,
    val nowAmount: Float,
    val remark: String,
    val sort: Int,
    val targetAmount: Float
)
