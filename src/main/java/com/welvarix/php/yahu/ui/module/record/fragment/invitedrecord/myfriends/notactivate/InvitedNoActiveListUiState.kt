package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.myfriends.notactivate

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendInvitedRecordResponse

/**
 * 受邀列表页面状态
 *
 * @param items 当前页面已加载的列表项
 * @param hasMoreData 是否存在下一页数据
 * @param isAppend 当前更新是否为翻页追加
 * @param showEmpty 是否展示空态
 */
data class InvitedNoActiveListUiState(
    val items: List<FriendInvitedRecordResponse.PageContentsBean> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,
    val showEmpty: Boolean = false,
)
