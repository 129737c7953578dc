package com.welvarix.php.yahu.ui.module.record.fragment.invitedrecord.bonusdetails.income

import com.welvarix.php.yahu.data.source.entity.usercenter.FriendBonusIncomeRecordResponse

/** 红利收益列表展示状态。 */
data class InvitedBonusIncomeListUiState(
    val items: List<FriendBonusIncomeRecordResponse.PageContentsBean> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,
    val showEmpty: Boolean = false,
)
