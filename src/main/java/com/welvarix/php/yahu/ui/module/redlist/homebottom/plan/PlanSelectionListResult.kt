/*
 * Holds one loaded page of plans, with flags telling the screen whether to replace or append and
 * whether more pages exist.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel

data class PlanSelectionListResult(
    val items: List<RedListPlanCommonModel>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val resetNextPage: Boolean,
)
