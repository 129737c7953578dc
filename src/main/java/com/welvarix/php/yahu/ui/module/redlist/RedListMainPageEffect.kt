/*
 * Three one-off effects for the red list main page: a push-order permission result, a request to
 * refresh the plan list, and hiding the publishing loading state.
 */
package com.welvarix.php.yahu.ui.module.redlist

import com.welvarix.php.yahu.data.source.repository.redlist.entity.PushOrderPermissionResponse

sealed class RedListMainPageEffect {

    /**
     * 获取「上架推单」权限的结果。
     *
     * @property data 推单权限返回数据。
     */
    data class PushOrderPermission(val data: PushOrderPermissionResponse) : RedListMainPageEffect()


    /**
     * 通知列表刷新
     */
    data object NotifyPlanListRefresh : RedListMainPageEffect()

    /**
     * 隐藏发布中
     */
    data object HidePublishLoading : RedListMainPageEffect()

}
