package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.expend

import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse

/**
 * 红利消费列表的 UI 状态。
 */
data class BonusExpendListUiState(
    val items: List<BonusInfoRecordsResponse.PageContentsBean> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,
    val showEmpty: Boolean = false,
)
