package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

/**
 * 返水记录数据类
 */
data class RebateRecordItem(
    val slotBetAmount: String,
    val slotRebateRate: String,
    val slotRebateAmount: String,
    val liveBetAmount: String,
    val liveRebateRate: String,
    val liveRebateAmount: String,
    val date: String,
    val totalXimaAmount: String
)
