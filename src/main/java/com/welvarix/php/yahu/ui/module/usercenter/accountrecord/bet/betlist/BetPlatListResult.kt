/*
 * One loaded page of bet details, flagged as first page and whether more may follow.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist

import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetListBean

data class BetPlatListResult(
    val items: List<BetListBean>?,
    val isFirstPage: Boolean,
    val hasMoreData: Boolean,
)
