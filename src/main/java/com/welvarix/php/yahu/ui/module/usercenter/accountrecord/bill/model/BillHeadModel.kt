package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welvarix.php.yahu.ui.widget.stickyheader.StickyHeader

/**
 * @param billType 账单类型
 * @param status 账单状态
 * */
data class BillHeadModel(
    var billType: String?,//账单类型
    var status: String?//账单状态
) : MultiItemEntity, StickyHeader {
    /**
     * Type 4. Marked StickyHeader, like BillTitleModel, so it is a header row, not a bill item.
     */
    override val itemType: Int
        get() = 4
}
