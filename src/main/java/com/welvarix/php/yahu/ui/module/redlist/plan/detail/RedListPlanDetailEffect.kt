package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import com.welvarix.php.yahu.data.source.repository.redlist.entity.PlanBoughtInfoResponse

/**
 * 详情页一次性副作用。
 *
 * 网络结果在 Rx 回调 `onNext` 中经 `emitEffect` 送入 [kotlinx.coroutines.channels.Channel]，再以 Flow 形式对外暴露。
 */
sealed class RedListPlanDetailEffect {
    /**
     * 查询已购「精简信息」成功：打开购买计划弹窗。
     * @param planId 计划 id；与请求发起时一致
     * @param info 接口返回
     */
    data class NavigateBuyPlanDialog(
        val planId: String?,
        val info: PlanBoughtInfoResponse
    ) : RedListPlanDetailEffect()

    /**
     * 关注/取关跟单人成功。
     * @param isFollowSuccess true = 关注成功；false = 取关成功
     */
    data class FollowStatusChanged(val isFollowSuccess: Boolean) : RedListPlanDetailEffect()
}
