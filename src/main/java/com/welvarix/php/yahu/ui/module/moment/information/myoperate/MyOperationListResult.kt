package com.welvarix.php.yahu.ui.module.moment.information.myoperate

import com.welvarix.php.yahu.ui.module.moment.model.MomentMyOperateModel

/**
 * 我的操作列表分页结果。
 */
data class MyOperationListResult(
    val items: List<MomentMyOperateModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
