package com.welvarix.php.yahu.ui.module.redlist.single

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel

/**
 * PlanList 的业务逻辑对象
 */
data class SinglePlanListResult(
    val items: List<RedListPlanCommonModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val totalPlans: Int
)
