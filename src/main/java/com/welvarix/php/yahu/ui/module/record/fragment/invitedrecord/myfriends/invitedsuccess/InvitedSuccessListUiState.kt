/*
 * Describes one list render: the records received, whether more pages exist, whether they append
 * to earlier rows, and whether to show empty.
 */
package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.invitedsuccess

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse

data class InvitedSuccessListUiState(
    val items: List<FriendInvitedRecordResponse.PageContentsBean> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,
    val showEmpty: Boolean = false,
)
