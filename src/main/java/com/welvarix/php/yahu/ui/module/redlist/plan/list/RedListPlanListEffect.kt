/*
 * Effects the plan-list ViewModel queues for the screen: open a purchase dialog with fetched info,
 * or refresh one plan's status.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.list

import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse

sealed class RedListPlanListEffect {
    data class NavigateBuyPlanDialog(
        val planId: String?,
        val info: PlanBoughtInfoResponse,
    ) : RedListPlanListEffect()

    data class RefreshPlanStatus(val planId: String?) : RedListPlanListEffect()
}
