package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode

/**
 * One mapped page of record nodes, marked as the first page or not, and whether more pages follow.
 */
data class SelfXimaRecordListResult(
    val items: List<BaseNode>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
)
