package com.welvarix.php.yahu.ui.module.redlist.plan.detail

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel

/**
 * 计划详情拉取后写入的界面状态。
 */
data class RedListPlanDetailUiState(
    val model: RedListPlanCommonModel,
    val markPlanAsPurchased: Boolean,
    /** 由 [java.util.concurrent.atomic.AtomicLong] 递增生成，使内容相同的两次结果仍被 [StateFlow] 视为新值。 */
    val renderToken: Long
)
