package com.welvarix.php.yahu.ui.module.sponsor

import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean

/**
 * Activity 订阅的分页结果：
 * - items：本次返回的条目
 * - isFirstPage：是否首批
 * - hasMoreData：是否还有更多数据
 */
data class SponsorListResult(
    val items: List<SponsorImageBean>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
