/*
 * One page of record nodes with flags for first page and more pages.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.bailout.record

import com.welvarix.php.yahu.ui.widget.adapter.node.BaseNode

data class SelfBailoutRecordListResult(
        val items: List<BaseNode>,
        val isFirstPage: Boolean,
        val hasMoreData: Boolean,
)
