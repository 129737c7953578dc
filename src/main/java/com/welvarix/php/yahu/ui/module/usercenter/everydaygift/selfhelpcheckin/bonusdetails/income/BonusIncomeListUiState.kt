package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails.income

import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse

/**
 * 红利收入列表的 UI 状态。
 *
 * @param items 当前要展示的（已按类型过滤的）记录
 * @param hasMoreData 是否还有更多数据
 * @param isAppend 是否为追加更多
 */
data class BonusIncomeListUiState(
    val items: List<BonusInfoRecordsResponse.PageContentsBean> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,
    val showEmpty: Boolean = false,
)
