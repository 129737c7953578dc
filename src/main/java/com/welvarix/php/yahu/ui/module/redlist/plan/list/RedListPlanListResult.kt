/*
 * One fetched page of plans, flagged as first page or not and whether another page follows.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.list

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel

data class RedListPlanListResult(
    val isFirst: Boolean,
    val hasMoreData: Boolean,
    val items: List<RedListPlanCommonModel>,
)
