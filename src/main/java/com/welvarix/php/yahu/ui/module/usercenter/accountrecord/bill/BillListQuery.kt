/*
 * Filter criteria for one bill list request, pairing numeric type and status codes with their
 * display titles.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

data class BillListQuery(
    val billType: Int,// 账变类型
    val statusType: Int,
    val startDate: String,
    val endDate: String,
    val typeTitle: String,
    val statusTitle: String
)
