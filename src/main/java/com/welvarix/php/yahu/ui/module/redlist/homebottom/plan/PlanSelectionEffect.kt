/*
 * Defines the one-shot actions the plan selection screen receives: opening the buy dialog with
 * fetched purchase info, or refreshing one plan's status.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan

import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse

sealed class PlanSelectionEffect {
    /** 解锁计划：跳转购买弹窗 */
    data class NavigateBuyPlanDialog(val planId: String?, val info: PlanBoughtInfoResponse) : PlanSelectionEffect()
    /** 购买成功后刷新指定计划状态 */
    data class RefreshPlanStatus(val planId: String?) : PlanSelectionEffect()
}
