/*
 * Binds a title row that shows only a date from its model. It has no click handling and no
 * background logic.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLvTitleModel
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeProvider
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode
import com.welvarix.yahu.R

/**
 *  标题节点提供者
 */
class SelfXimaRecordTitleProvider : BaseNodeProvider() {

    /**
     * View type 1 is distinct from the 2 and 3 declared by the record providers, so rows can be
     * routed to the right provider.
     */
    override val itemViewType: Int
        get() = 1
    override val layoutId: Int
        get() = R.layout.self_record_title_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as XimaRecordLvTitleModel
        // The cast fails if a node of another type is bound with view type 1.
        helper.setText(R.id.tv_title, entity.date)
    }
}
