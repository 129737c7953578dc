package com.welvarix.php.yahu.ui.module.usercenter.deposit

import com.welvarix.php.yahu.ui.module.usercenter.deposit.model.DepositListModel

/**
 * 需隐藏入口的支付渠道类型标识。
 */
val hiddenTypeMarks: List<String> = listOf(
    "ub", "usdt", "ebpay", "ezpay", "topay", "okpay"
)

/**
 * 从存款列表中移除被隐藏的类型。
 */
fun removeHiddenTypes(depositList: List<DepositListModel>): List<DepositListModel> {
    // Matching is exact and case-sensitive, so a typeMark of "USDT" would stay in the list.
    return depositList.filter { it.typeMark !in hiddenTypeMarks }
}
