package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record

/**
 * 存款券记录数据项
 */
data class DepositCouponRecordItem(
    val platformName: String,      // 平台名称
    val type: String,              // 类型
    val rate: String,              // 比例
    val betMultiplesTotal: String, // 流水倍数总额
    val betMultiples: String,      // 流水倍数
    val cashInAmount: String,      // 存款金额
    val giftAmount: String,        // 礼金金额
    val executeTime: String        // 执行时间
)
