package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 *
 * Description: 带header的item间距
 *
 */
open class GridHeaderSpacingItemDecoration(
    private val spanCount: Int, //列数
    private val horSpacing: Int, //水平间距
    private val verSpacing: Int, //垂直间距
    private val includeEdge: Boolean, //是否包含边缘
) : RecyclerView.ItemDecoration() {

    private var withHeaderView: Boolean = false
    constructor(
        spanCount: Int,
        horSpacing: Int, //水平间距
        verSpacing: Int, //垂直间距
        includeEdge: Boolean,
        withHeaderView: Boolean
    ) : this(spanCount, horSpacing, verSpacing, includeEdge) {
        this.withHeaderView = withHeaderView
    }

    /**
     *
     * @param context Context?
     * @param spanCount Int
     * @param horSpacing Float
     * @param isHorSpacingDp Boolean
     * @param verSpacing Float
     * @param isVerSpacingDp Boolean
     * @param includeEdge Boolean
     */
    constructor(context: Context?, spanCount: Int, horSpacing: Float, isHorSpacingDp: Boolean,
                verSpacing: Float, isVerSpacingDp:Boolean, includeEdge: Boolean
    ) : this(
        spanCount,
        if (isHorSpacingDp) SizeUtils.dp2px(horSpacing) else horSpacing.toInt(),
        if (isVerSpacingDp) SizeUtils.dp2px(verSpacing) else verSpacing.toInt(),
        includeEdge
    ) {
        // The dp conversion above does not take the context. This check runs after the conversion
        // has already happened.
        if (isHorSpacingDp || isVerSpacingDp) {
            if (context == null) throw IllegalStateException("the context can not be a NULL")
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With a header, adapter position 1 becomes grid position 0, so the header is not counted
        // as a cell.
        val position = parent.getChildAdapterPosition(view) - if (withHeaderView) 1 else 0
        val column = position % spanCount

        if (includeEdge) {
            // With spanCount 3 and horSpacing 30, left/right are 30/10, 20/20 and 10/30. Every
            // cell loses 40 px, and each gap between neighbours is 30.
            outRect.left = horSpacing - column * horSpacing / spanCount
            outRect.right = (column+1) * horSpacing / spanCount

            // Only the first row gets top spacing. Every row gets bottom spacing, so rows end up
            // evenly spaced.
            if (position < spanCount) {
                outRect.top = verSpacing
            }
            outRect.bottom = verSpacing//行底边距
        } else {
            // With spanCount 3 and horSpacing 30, left/right are 0/20, 10/10 and 20/0. The outer
            // edges get 0 and inner gaps are 30.
            outRect.left = column * horSpacing / spanCount
            outRect.right = horSpacing - (column+1) * horSpacing / spanCount
            if (position >= spanCount) {
                outRect.top = verSpacing
            }
        }
    }
}
