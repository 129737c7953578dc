package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of preferred matches.
 */
data class RedListMatchPreferredResponse(
    val list: List<MatchPreferred> = emptyList(),
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
