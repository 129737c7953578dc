/*
 * Counts the visual rows of a RecyclerView laid out by a row-direction FlexboxLayoutManager. It
 * uses only the currently attached children and logs each step.
 */
package com.norvonor.sport.ui.extension.android.app

import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 获取FlexboxLayoutManager中RecyclerView的总行数
 *
 * @return 总行数，若未设置FlexboxLayoutManager、无内容或非横向排列则返回0
 */
fun RecyclerView.rowCount(): Int {
    val layoutManager = (this.layoutManager as? FlexboxLayoutManager) ?: return 0

    if (this.childCount == 0) return 0

    // 仅支持横向排列
    if (layoutManager.flexDirection != FlexDirection.ROW && layoutManager.flexDirection != FlexDirection.ROW_REVERSE) return 0

    // 记录前一个子项的底部位置
    var previousBottom = getChildAt(0).bottom
    var rows = 1

    for (i in 1 until this.childCount) {
        val child = getChildAt(i)

        // 判断当前子项是否在前一个子项的下面
        if (child.top >= previousBottom) {
            rows++
        }

        Log.d("rowCount","childCount: $childCount  rowCount: $rows  child.top: ${child.top}  previousBottom: $previousBottom")
        previousBottom = child.bottom
    }
    return rows
}
