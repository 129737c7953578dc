package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of red-list masters (the followed ones, or a search result).
 */
data class RedListMasterInfoResponse(
    val list: List<RedListMasterInfo> = emptyList(),
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
