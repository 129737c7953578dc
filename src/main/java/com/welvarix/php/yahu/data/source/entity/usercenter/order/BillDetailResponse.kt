/*
 * Holds one bill's details as non-null Strings, so amounts, percentages and times stay as text and
 * any parsing is left to the code that reads them.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.order

/**
 * As a data class, equals, hashCode and copy cover all twenty fields, and every field is var, so
 * it can be changed after construction.
 */
data class BillDetailResponse(
    //账单号
    var billId: String,
    //订单类型
    var title: String,
    var discountTitle: String,
    var amount: String,//交易金额
    var billCreateTime: String,//时间
    var source: String,//账户来源
    var target: String,//流转目标
    //修改后余额
    var afterLocalAmount: String,
    var rebatePercent: String,
    var countPeriod: String,
    var betAmount: String,
    var executeTime: String,
    var cashInAmount: String,
    var giftAmount: String,
    var actuallyArrivedAmount: String,
    var accountName: String,
    var transferFromAccount: String,
    var transferToAccount: String,
    var remark: String
)
