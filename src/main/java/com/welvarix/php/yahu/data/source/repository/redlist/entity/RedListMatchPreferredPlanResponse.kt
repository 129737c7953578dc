package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of plans on preferred matches.
 */
data class RedListMatchPreferredPlanResponse(
    val list: List<RedListPlanCommonModel> = emptyList(),
    val isFirstPage: Boolean = false,
    val hasNextPage: Boolean = false,
) : BaseProguard
