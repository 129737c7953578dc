/*
 * Bill row data for a multi-type list, with the same fields as the other bill item models in this
 * package.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BillItemCloseModel(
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
     * View type 1 is what sets this row apart from those models.
     */
    override val itemType: Int
        get() = 1
}
