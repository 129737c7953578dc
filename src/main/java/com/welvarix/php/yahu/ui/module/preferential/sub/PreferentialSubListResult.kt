/*
 * Carries one fetched page of entries, with flags for first page, more data, and resetting the
 * next page (false by default).
 */
package com.welvarix.php.yahu.ui.module.preferential.sub

import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse

data class PreferentialSubListResult(
    val items: List<PreferentialResponse>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
    val resetNextPage: Boolean = false
)
