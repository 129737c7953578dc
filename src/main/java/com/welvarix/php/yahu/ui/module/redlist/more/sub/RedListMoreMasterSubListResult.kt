/*
 * One loaded page of master entries, marking whether it is the first page and whether more pages
 * remain.
 */
package com.welvarix.php.yahu.ui.module.redlist.more.sub

import com.welvarix.php.yahu.data.source.repository.redlist.entity.RedListMasterInfo

data class RedListMoreMasterSubListResult(
    val items: List<RedListMasterInfo>,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean
)
