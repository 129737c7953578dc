package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * @param id 账单ID
 * @param billType 账单类型
 * @param billStatusStr 账单状态
 * @param billsDateTime 账单日期
 * @param title 消费标题
 * @param amount 金额
 * @param giftAmount 礼物金额
 * @param source 来源
 * @param billStatus 账单状态
 * */
data class BillItemCSModel(
    var id: String?,//账单ID
    var billType: Int,//账单类型
    var billStatusStr: String?,//账单状态
    var billsDateTime: String?,//账单日期
    var title: String?,//消费标题
    var amount: String?,//金额
    var giftAmount: String?,//礼物金额
    var source: String?,//来源
    var billStatus: Int//账单状态
) : MultiItemEntity {
    /**
     * Type 2. The fields are the same as BillItemModel's, so this number alone tells the adapter
     * which layout this row gets.
     */
    override val itemType: Int
        get() = 2
}
