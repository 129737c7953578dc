/*
 * Shows self-help rebate records as a tree of nodes in one adapter and supports paging. The init
 * block registers three node providers. getItemType sorts each node into an item type number by
 * its class. Load-more support comes from the LoadMoreModule interface.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLv0Model
import com.welvarix.php.yahu.ui.module.record.model.XimaRecordLvTitleModel
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.adapter.SelfXimaRecordLv0Provider
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.adapter.SelfXimaRecordLv1Provider
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records.adapter.SelfXimaRecordTitleProvider
import com.welvarix.php.yahu.ui.widget.adapter.BaseNodeAdapter
import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode

/**
 * 自助优惠 洗码记录 Adapter
 */
class SelfXimaRecordAdapter(data: ArrayList<BaseNode>) : BaseNodeAdapter(data),
    LoadMoreModule {
    init {
        addNodeProvider(SelfXimaRecordTitleProvider())
        addNodeProvider(SelfXimaRecordLv0Provider())
        addNodeProvider(SelfXimaRecordLv1Provider())
    }

    /**
     * Nodes are matched by class only: XimaRecordLvTitleModel gives 1, XimaRecordLv0Model gives 2,
     * and any other node, including unexpected kinds, falls through to 3.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val node = data[position]) {
            is XimaRecordLvTitleModel -> 1
            is XimaRecordLv0Model -> 2
            else -> 3
        }
    }

    /**
     * The LoadMoreModule implementation is chosen explicitly with a qualified super call, so the
     * module is built for this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return super<LoadMoreModule>.addLoadMoreModule(baseQuickAdapter)
    }
}
