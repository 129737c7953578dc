package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of followers or followed users.
 */
data class MomentFollowFansListResponse(
    val list: List<FollowFansBean>? = null,
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
