/*
 * Draws a vertical dashed timeline with a dot per item in a left gutter beside RecyclerView items.
 * getItemOffsets reserves the gutter, and onDraw then paints into it for each visible child. The
 * dot sits at the child's vertical centre. Dashed segments reach from the dot to the child's
 * edges, so the dots on neighbouring items join into one line. One shared Paint is switched
 * between fill and stroke for each child.
 */
package com.welvarix.php.yahu.ui.widget.itemdecoration

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils

/**
 * The Paint is reused for every item, so each draw step sets its own style before drawing.
 */
class WithdrawalAmountIndexDecoration() : RecyclerView.ItemDecoration() {
    //    设置个paint画笔工具
    private val mPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL

            color = Color.parseColor("#c8a96f")

            strokeWidth = 2f
        }

    /**
     * The gutter width must match what onDraw reads back via getLeftDecorationWidth, since the
     * dot's x is derived from it.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves a left gutter of SizeUtils.dp2px(40f) on every item. onDraw places the timeline
        // inside this gutter.
        outRect.left = SizeUtils.dp2px(40f)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val layoutManager = parent.layoutManager

        val childCount = parent.childCount

        if (childCount == 0) return

        // The range includes childCount; getChildAt returns null there, so the elvis break ends
        // the loop after the last real child.
        for (index in 0..childCount) {
            val childView = parent.getChildAt(index) ?: break
//            左边分割线的宽度
            val leftDecorationWidth = if (layoutManager != null) {
                layoutManager.getLeftDecorationWidth(childView)
            } else {
                0
            }
//            当前Item的位置
            val currentPosition = parent.getChildAdapterPosition(childView)

//            draw pointCircle
            val pointPosition = childView.let {
                // The dot sits at 70% of the gutter width, measured from the canvas's left edge;
                // with a 120 px gutter, pointX is 84.
                val pointX = leftDecorationWidth * 0.7
                // The y value is the vertical centre of the child; a child from top 200 to bottom
                // 300 gives 250.
                val pointY = childView.top.plus(childView.height / 2)
                pointX.toFloat() to pointY.toFloat()
            }

            val pointRadius = SizeUtils.dp2px(3f).toFloat()
            // The style must be set back to FILL here, because the previous child's line drawing
            // left the paint in STROKE mode.
            mPaint.style = Paint.Style.FILL
            c.drawCircle(pointPosition.first, pointPosition.second, pointRadius, mPaint)

//            draw line
            mPaint.style = Paint.Style.STROKE
            // Dashes alternate 5 px drawn and 5 px blank.
            mPaint.pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
            val path: Path = Path()
            path.reset()

            // Segments leave a gap of radius plus stroke width around the dot; with a 9 px radius
            // the line starts 11 px from the centre. With a single item, position 0 takes this
            // branch, so only the lower segment is drawn.
            if (currentPosition == 0) {//第一个让画布在圆心下方开始画线
//                画布起点
                path.moveTo(pointPosition.first, pointPosition.second + mPaint.strokeWidth + pointRadius)
//                画线到 起始View 的bottom
                path.lineTo(pointPosition.first, childView.bottom.toFloat())
                c.drawPath(path, mPaint)
            } else if (currentPosition == parent.adapter!!.itemCount - 1) {//倒数第一个让画布在圆心上面
//                画布起点
                path.moveTo(pointPosition.first, childView.top.toFloat())
//                画线到 起始View 的center
                path.lineTo(pointPosition.first, pointPosition.second - mPaint.strokeWidth - pointRadius)

                c.drawPath(path, mPaint)
            } else {//画2段分别分布圆心上下两段
//                画布起点
                path.moveTo(pointPosition.first, pointPosition.second + mPaint.strokeWidth + pointRadius)
//                画线到 起始View 的bottom
                path.lineTo(pointPosition.first, childView.bottom.toFloat())
                c.drawPath(path, mPaint)


                // Middle items draw both halves, so the line runs through the dot from the top
                // edge to the bottom edge.
                path.moveTo(pointPosition.first, childView.top.toFloat())
                path.lineTo(pointPosition.first, pointPosition.second - mPaint.strokeWidth - pointRadius)

                c.drawPath(path, mPaint)
            }


            if (index == childCount) {
                break
            }


        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
