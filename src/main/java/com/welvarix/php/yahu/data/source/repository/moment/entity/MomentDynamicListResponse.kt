package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of dynamics (circle posts).
 */
data class MomentDynamicListResponse(
    val list: List<DynamicItemBean>? = null,
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
