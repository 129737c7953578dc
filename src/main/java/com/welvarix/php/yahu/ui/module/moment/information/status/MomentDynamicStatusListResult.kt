package com.welvarix.php.yahu.ui.module.moment.information.status

import com.welvarix.php.yahu.ui.module.moment.model.MomentDynamicModel

/**
 * 动态审核列表分页结果。
 */
data class MomentDynamicStatusListResult(
    val items: List<MomentDynamicModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
