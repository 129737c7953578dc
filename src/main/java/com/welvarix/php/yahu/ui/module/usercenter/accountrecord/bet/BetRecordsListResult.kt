/*
 * One loaded page of bet records, with flags for whether it is the first page and whether more
 * pages follow. The items list may be null.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet

import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean

data class BetRecordsListResult(
    val items: List<BetListBean>?,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
)
