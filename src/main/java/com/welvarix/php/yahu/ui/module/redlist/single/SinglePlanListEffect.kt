package com.welvarix.php.yahu.ui.module.redlist.single

import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse

/**
 * SinglePlanList 的副作用
 */
sealed class SinglePlanListEffect {
    /**
     * 购买计划
     */
    data class NavigateBuyPlanDialog(val planId: String?, val info: PlanBoughtInfoResponse) :
        SinglePlanListEffect()

    /**
     * 刷新单个 item
     */
    data class RefreshPlanById(val planId: String?) : SinglePlanListEffect()
}
