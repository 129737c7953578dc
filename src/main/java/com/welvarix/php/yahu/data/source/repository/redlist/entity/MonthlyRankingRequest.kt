/*
 * Carries a paged ranking request, an operation type with page number and page size, and all three
 * values are required.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

data class MonthlyRankingRequest(
    val operationType: String,
    val pageNum: Int,
    val pageSize: Int,
): BaseProguard
