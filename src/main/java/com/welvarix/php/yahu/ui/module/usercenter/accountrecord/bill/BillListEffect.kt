/*
 * Effects sent to the bill list view; only RefreshTimerPicker carries data, a flag telling whether
 * the live-update timer starts or stops.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bill

sealed class BillListEffect {
    /**
     * 通知view刷新数据
     */
    data object RefreshLoadData : BillListEffect()

    /**
     * 实时更新列表
     */
    data class RefreshTimerPicker(val isStart: Boolean) : BillListEffect()

    /**
     * 显示筛选弹窗
     */
    data object ShowPicker : BillListEffect()

    /**
     * 显示实时提示弹窗
     */
    data object ShowTimerTipsDialog : BillListEffect()
}
