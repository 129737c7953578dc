/*
 * Binds a title row by showing the model's date.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.record.model.BailoutLvTitleModel
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R

/**
 * 自助领取标题节点 Provider（BailoutLvTitleModel）。
 */
class BailoutRecordTitleProvider : BaseNodeProvider() {
    /**
     * Must match the 1 the adapter returns for BailoutLvTitleModel.
     */
    override val itemViewType: Int = 1
    override val layoutId: Int = R.layout.self_record_title_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        // Casts unconditionally; only nodes typed 1 should reach here.
        helper.setText(R.id.tv_title, (item as BailoutLvTitleModel).date)
    }
}
