/*
 * Node adapter for the record list that registers the title, level-0 and level-1 providers and
 * routes each node to one of them by view type.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvarix.php.yahu.ui.module.record.model.BailoutLv0Model
import com.welvarix.php.yahu.ui.module.record.model.BailoutLvTitleModel
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeAdapter
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode

/**
 * 自助领取记录适配器。
 */
class BailoutRecordAdapter(data: ArrayList<BaseNode>) :
    BaseNodeAdapter(data), LoadMoreModule {
    init {
        addNodeProvider(BailoutRecordTitleProvider())
        addNodeProvider(BailoutRecordLv0Provider())
        addNodeProvider(BailoutRecordLv1Provider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Returned types must equal the providers' itemViewType values 1, 2 and 3; any node that
        // is neither title nor level-0 goes to the level-1 provider.
        return when (data[position]) {
            is BailoutLvTitleModel -> 1
            is BailoutLv0Model -> 2
            else -> 3
        }
    }
}
