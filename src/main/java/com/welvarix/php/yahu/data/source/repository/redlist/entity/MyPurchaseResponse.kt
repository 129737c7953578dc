/*
 * Holds one page of purchase plans, given as RedListPlanCommonModel entries in list, together with
 * paging counters and flags. Every field is nullable and defaults to null, so callers must
 * null-check each one.
 */
package com.welvarix.php.yahu.data.source.repository.redlist.entity

import com.welvarix.php.yahu.data.source.entity.common.BaseProguard

/**
 * Fields such as pageNum, pages and hasNextPage come as separate values, and this class does not
 * check them against one another.
 */
data class MyPurchaseResponse(
    val endRow: Int? = null,
    val firstPage: Int? = null,
    val hasNextPage: Boolean? = null,
    val hasPreviousPage: Boolean? = null,
    val isFirstPage: Boolean? = null,
    val isLastPage: Boolean? = null,
    val lastPage: Int? = null,
    val list: List<RedListPlanCommonModel>? = null,
    val navigateFirstPage: Int? = null,
    val navigateLastPage: Int? = null,
    val navigatePages: Int? = null,
    val navigatepageNums: List<Int>? = null,
    val nextPage: Int? = null,
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val pages: Int? = null,
    val prePage: Int? = null,
    val size: Int? = null,
    val startRow: Int? = null,
    val total: Int? = null
) : BaseProguard
