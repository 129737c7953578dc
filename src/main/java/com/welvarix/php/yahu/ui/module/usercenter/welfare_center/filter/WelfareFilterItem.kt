/*
 * Pairs a filter type with whether it is highlighted; displayName is read from the type on each
 * access.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter

/**
 * 筛选项数据类
 */
data class WelfareFilterItem(
    val filterType: WelfareFilterType,
    val isSelected: Boolean
) {
    val displayName: String
        get() = filterType.displayName
}
