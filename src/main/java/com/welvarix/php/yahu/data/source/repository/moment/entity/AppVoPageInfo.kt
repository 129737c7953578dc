package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of the dynamics under a topic.
 */
data class AppVoPageInfo(
    val list: List<DynamicItemBean>? = null,
    val hasNextPage: Boolean = false,
) : BaseProguard
