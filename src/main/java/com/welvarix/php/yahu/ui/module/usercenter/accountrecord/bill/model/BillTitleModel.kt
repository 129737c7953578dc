/*
 * Date title row in the bill list, also marked as a StickyHeader.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.ui.widget.stickyheader.StickyHeader

/**
 * 日期
 * @param date 账单日期
 * */
data class BillTitleModel(
    var date: String? //账单日期
) : MultiItemEntity, StickyHeader {
    /**
     * View type 0 selects the date title layout.
     */
    override val itemType: Int
        get() = 0
}
