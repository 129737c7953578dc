package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * One page of a master's plans, with the page number the server answered for and the total count.
 */
data class PageInfo(
    val list: List<RedListPlanCommonModel>? = null,
    val pageNum: Int = 0,
    val hasNextPage: Boolean = false,
    val total: Int = 0,
) : BaseProguard
