package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of home, board or detail items.
 */
data class MomentHomeResponse(
    val list: List<MomentHomeListBean> = emptyList(),
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
