package com.welvarix.php.yahu.data.source.repository.moment.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Number of new dynamics since the last check.
 */
data class MomentDynamicStatusResponse(
    val count: Int = 0,
) : BaseProguard
