package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

/**
 * Amounts are display text, and the adapters append the unit.
 */
data class RescueFundRecordItem(
    val negativeProfitAmount: String, // 负盈利金额
    val dailyBonus: String, // 每日红利
    val rebateRatio: String, // 返水比例（如：0.05 表示 5%）
    val rescueFund: String, // 救援金
    val date: String // 日期
)
