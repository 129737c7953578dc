/*
 * Immutable list snapshot from the view model; isAppend says whether items extend or replace shown
 * rows.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.expend

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusExpendRecordResponse

data class InvitedBonusExpendListUiState(
    val items: List<FriendBonusExpendRecordResponse.PageContentsBean> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,
    val showEmpty: Boolean = false
)
