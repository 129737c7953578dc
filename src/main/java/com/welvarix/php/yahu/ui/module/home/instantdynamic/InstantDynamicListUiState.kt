package com.welvarix.php.yahu.ui.module.home.instantdynamic

import com.welvarix.php.yahu.ui.module.home.instantdynamic.adapter.InstantDynamicLv0Model

/**
 * 最新动态列表 UI 状态。
 */
data class InstantDynamicListUiState(
    val items: List<InstantDynamicLv0Model> = emptyList(),
    val hasMoreData: Boolean = false,
    val isAppend: Boolean = false,   // true=追加到末尾，false=替换整个列表
    val showEmpty: Boolean = false
)
