/*
 * Gives the cells of a three-column filter grid their spacing. Each inner side gets half a gap, so
 * two neighbours add up to the full gap. Outer edges and the first row's top get none.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 筛选选项间距装饰类
 */
class FilterItemDecoration : RecyclerView.ItemDecoration() {
    
    private val horizontalSpacing = 40 // 水平间距
    private val verticalSpacing = 6   // 垂直间距
    
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Three columns are assumed here, matching the GridLayoutManager span the dialog sets;
        // position 4, for example, is column 1 in row 1.
        val column = position % 3  // 每行3个
        val row = position / 3
        
        // 设置水平间距
        outRect.left = if (column == 0) 0 else horizontalSpacing / 2
        // A middle cell gets 20 on both sides, so every pair of neighbours is 40 apart.
        outRect.right = if (column == 2) 0 else horizontalSpacing / 2
        
        // 设置垂直间距
        outRect.top = if (row == 0) 0 else verticalSpacing / 2
        outRect.bottom = verticalSpacing / 2
    }
}
