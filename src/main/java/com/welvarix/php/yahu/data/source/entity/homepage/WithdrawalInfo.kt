/*
 * Holds one withdrawal record: amount, time and user name, each of which may be null.
 */
package com.welvarix.php.yahu.data.source.entity.homepage

data class WithdrawalInfo(
    val amount: String? = null, // 金额
    val createTime: String? = null, // 时间戳
    val loginname: String? = null // 用户名
)
