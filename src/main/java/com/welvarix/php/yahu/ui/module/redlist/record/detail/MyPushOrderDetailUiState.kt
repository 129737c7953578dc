package com.welvarix.php.yahu.ui.module.redlist.record.detail

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListPlanCommonModel

/** 详情展示用：model 与 renderToken 打包为同一 StateFlow，仅一次订阅 */
data class MyPushOrderDetailUiState(
    val model: RedListPlanCommonModel,
    val renderToken: Long,
)
