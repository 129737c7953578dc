package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of the user's own praises or comments.
 */
data class MomentMyOperateResponse(
    val list: List<OperateListBean>? = null,
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
