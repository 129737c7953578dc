/*
 * Gives grid items offsets so columns and rows get even gaps. The constructor converts each
 * spacing to px when its flag says dp. getItemOffsets then splits the horizontal spacing across
 * columns by position, with or without outer edges, and gives a leading header no offset.
 */
package com.welvarix.php.yahu.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welvarix.php.yahu.ui.widget.gesturelockview.ConvertUtils

/**
 *
 * Description: 网格视图item间距设置
 * isHorSpacingDp 和 isVerSpacingDp 这两个参数影响了horSpacing 和 verSpacing 值，
 * true: dp，false: px
 *
 */
class GridSpacingItemDecoration @JvmOverloads constructor(
    context: Context?,
    private val spanCount: Int = 0, //列数
    private var horSpacing: Int = 0, //水平间距
    private val isHorSpacingDp: Boolean = true,
    private var verSpacing: Int = 0, //垂直间距
    private val isVerSpacingDp: Boolean = true,
    private val includeEdge: Boolean = false, //是否包含边缘
    private val withHeaderView: Boolean = false
) : RecyclerView.ItemDecoration() {

    init {
        // Converting from dp needs a context, so a null context with either dp flag throws
        // IllegalStateException.
        if (isHorSpacingDp || isVerSpacingDp) {
            if (context == null) {
                throw IllegalStateException("the context can not be a NULL")
            }
        }
        horSpacing = if (isHorSpacingDp) {
            ConvertUtils.dp2px(context, horSpacing)
        } else horSpacing
        verSpacing = if (isVerSpacingDp) {
            ConvertUtils.dp2px(context, verSpacing)
        } else verSpacing
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With a header, the header's position becomes -1, so it gets a zero offset.
        val position = parent.getChildAdapterPosition(view) - if (withHeaderView) 1 else 0
        if (position < 0) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = position % spanCount

        if (includeEdge) {
            // With spacing 30 and 3 columns, the left and right offsets are 30/10, 20/20 and
            // 10/30. Each inner gap is 30 and each outer edge is 30.
            outRect.left = horSpacing - column * horSpacing / spanCount
            outRect.right = (column + 1) * horSpacing / spanCount
            if (position < spanCount) {
                outRect.top = verSpacing
            }
            outRect.bottom = verSpacing //行底边距
        } else {
            // With spacing 30 and 3 columns, the left and right offsets are 0/20, 10/10 and 20/0.
            // Inner gaps stay 30 and the outer edges get none.
            outRect.left = column * horSpacing / spanCount
            outRect.right = horSpacing - (column + 1) * horSpacing / spanCount
            if (position >= spanCount) {
                outRect.top = verSpacing
            }
        }
    }
}
