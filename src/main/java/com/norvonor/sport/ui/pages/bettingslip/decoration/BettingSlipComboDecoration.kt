/*
 * Draws the connector graphics on top of a combo betting slip list. Each row gets a vertical line
 * at a fixed x, a bitmap where the line starts or ends, and a thin divider under it. The paints
 * and the bitmap are created lazily on first draw and shared by all rows. Each branch resets the
 * line style before drawing, because the divider step changes the same paint's colour and width.
 */
package com.norvonor.sport.ui.pages.bettingslip.decoration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norvonor.runtime.Engine
import com.norvonor.runtime.app
import com.norvonor.runtime.utils.dpToPx
import com.norvonor.sport.R
import com.drake.brv.BindingAdapter
import com.welvarix.sport.sdk.core.network.entities.uiModels.WagerItem

class BettingSlipComboDecoration : RecyclerView.ItemDecoration() {


    /**
     * Divider lines start this far right of the connector line. These pixel sizes are computed
     * when the decoration is constructed.
     */
    val dividerInset = 8.dpToPx().toFloat()
    /**
     * Horizontal position of the connector line: 6.7 dp converted to pixels and shared by every
     * row.
     */
    val lineX = 6.7.dpToPx().toFloat()
    val bitmapOffsetY = 4.dpToPx().toFloat()

    /**
     * Decoded on first access, so the first draw pays the decoding cost. Every row draws this same
     * bitmap at x = 0.
     */
    val bitmap: Bitmap by lazy { loadBitmap() }
    val linePaint: Paint by lazy { createLinePaint() }
    val dashPaint: Paint by lazy { createDashPaint() }

    /**
     * Integer pixels, used only when the list has exactly three items. It moves the dashed
     * segment's start above the bottom of the match text.
     */
    val lineEndOffset = 6.dpToPx()



    /**
     * Decodes from the resources of Engine.currentActivity at the time of first use, not from the
     * application context.
     */
    fun loadBitmap(): Bitmap {
        val activity = Engine.currentActivity
        return BitmapFactory.decodeResource(activity?.resources, R.mipmap.bg_chuan)
    }





    fun createLinePaint(): Paint = Paint().apply {
        isAntiAlias = true
        applyLineStyle()
    }

    fun createDashPaint(): Paint = Paint().apply {
        isAntiAlias = true
        applyLineStyle()
        // Draws 15 px dashes with 5 px gaps. Otherwise it matches the line paint, and it is never
        // changed after creation.
        pathEffect = DashPathEffect(floatArrayOf(15f, 5f), 0f)
    }

    /**
     * Restores the connector colour and width. linePaint needs this before each connector because
     * drawing a divider leaves it at the divider colour and 1 px.
     */
    fun Paint.applyLineStyle() {
        color = app.getColor(R.color.color_4fafaa)
        strokeWidth = 2.7f
    }



    override fun onDrawOver(
        c: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(c, parent, state)
        val itemCount = state.itemCount

        // Rows are handled by adapter position, not loop index. A row with no position ends the
        // whole pass, and a row whose bound data is not a WagerItem is skipped.
        for (i in 0 until itemCount) {
            val childView = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(childView)
            if (position == RecyclerView.NO_POSITION) break

            val vm = (parent
                .findContainingViewHolder(childView) as BindingAdapter.BindingViewHolder)
                ._data as? WagerItem ?: continue

            // Line and bitmap y values are offsets of this text view inside the row, so
            // childView.top is added to reach canvas coordinates.
            val tvMatch = childView.findViewById<TextView>(R.id.tv_match_info)

            // Branches are checked in order. With two items, position 0 takes the first branch and
            // position 1 the last-item branch. With one item, only the first branch runs.
            when {
                // 第一个
                position == 0 -> {
                    linePaint.applyLineStyle()
                    // 画线（从 tvMatch 的 top 往下偏移到当前 item 的 bottom）
                    val lineTop = tvMatch.top.toFloat() + childView.top
                    val lineBottom = childView.bottom.toFloat()
                    c.drawLine(lineX, lineTop + bitmapOffsetY, lineX, lineBottom, linePaint)

                    // 画起点 bitmap
                    val bitmapY = lineTop + bitmapOffsetY
                    c.drawBitmap(bitmap, 0f, bitmapY, linePaint)

                    val topDividerY = childView.bottom.toFloat()
                    linePaint.color = childView.context.getColor(R.color.divider_c6c6c6_alpha35)
                    linePaint.strokeWidth = 1f
                    c.drawLine(lineX + dividerInset, topDividerY, childView.right.toFloat(), topDividerY, linePaint)
                }

                // 倒数第二个
                position == state.itemCount - 2 -> {
                    // With two or fewer wagers, nothing is drawn on the second-to-last row.
                    if (vm.totalWagerItemCount > 2) {
                        linePaint.applyLineStyle()
                        // 半段线（从 top 到 tvMatch.top）
                        val tvMatchTop = tvMatch.top.toFloat() + childView.top
                        c.drawLine(lineX, childView.top.toFloat(), lineX, tvMatchTop, linePaint)

                        // 终点 bitmap
                        val bitmapBottom = tvMatchTop
                        c.drawBitmap(bitmap, 0f, bitmapBottom, linePaint)

                        val topDividerY = childView.bottom.toFloat()
                        linePaint.color = childView.context.getColor(R.color.divider_c6c6c6_alpha35)
                        linePaint.strokeWidth = 1f
                        c.drawLine(lineX + dividerInset, topDividerY, childView.right.toFloat(), topDividerY, linePaint)

                        if (state.itemCount == 3){
                            // The dashed segment runs from lineEndOffset above the bottom of the
                            // match text down to the row bottom.
                            val bottomY = tvMatch.bottom.toFloat() + childView.top - lineEndOffset
                            c.drawLine(lineX, bottomY, lineX, childView.bottom.toFloat(), dashPaint)
                        }
                    }
                }

                // 最后一个
                position == state.itemCount-1 -> {
                    // A footer row in the last position gets no line, bitmap or divider.
                    if (!vm.isFooter){
                        linePaint.applyLineStyle()
                        val tvMatchTop = tvMatch.top.toFloat() + childView.top
                        c.drawLine(lineX, childView.top.toFloat(), lineX, tvMatchTop, linePaint)

                        // 终点 bitmap
                        c.drawBitmap(bitmap, 0f, tvMatchTop, linePaint)

                        val topDividerY = childView.bottom.toFloat()
                        linePaint.color = childView.context.getColor(R.color.divider_c6c6c6_alpha35)
                        linePaint.strokeWidth = 1f
                        c.drawLine(lineX + dividerInset, topDividerY, childView.right.toFloat(), topDividerY, linePaint)
                    }

                }

                // 中间
                else -> {
                    linePaint.applyLineStyle()
                    // Middle rows get only a full-height connector and the divider.
                    c.drawLine(lineX, childView.top.toFloat(), lineX, childView.bottom.toFloat(), linePaint)


                    val topDividerY = childView.bottom.toFloat()
                    linePaint.color = childView.context.getColor(R.color.divider_c6c6c6_alpha35)
                    linePaint.strokeWidth = 1f
                    c.drawLine(lineX + dividerInset, topDividerY, childView.right.toFloat(), topDividerY, linePaint)
                }
            }
        }
    }
}
