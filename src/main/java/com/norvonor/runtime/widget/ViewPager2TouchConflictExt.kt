/*
 * Extension that installs a touch listener so a nested scrollable view can keep horizontal drags
 * its parent would otherwise intercept. canConsumeHorizontalDrag is asked with -1 or 1 as a
 * direction, and each answer decides whether the parent is told not to intercept. The listener
 * replaces any existing one on the view and always returns false, so the view still handles every
 * event itself.
 */
package com.norvonor.runtime.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 解决 ViewPager2 嵌套时手势冲突
 */
@SuppressLint("ClickableViewAccessibility")
fun View.resolveTouchConflict(
    canConsumeHorizontalDrag: (direction: Int) -> Boolean,
) {
    val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    // The listener closure keeps its own start coordinates for this view, and each ACTION_DOWN
    // resets them.
    var startX = 0f
    var startY = 0f
    setOnTouchListener { v, ev ->
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = ev.x
                startY = ev.y
                // 进入嵌套 ViewPager，先考虑请求父类不拦截
                val isConsumed = canConsumeHorizontalDrag.invoke(-1) ||
                        canConsumeHorizontalDrag.invoke(1)
                v.parent?.requestDisallowInterceptTouchEvent(isConsumed)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - startX
                val dy = ev.y - startY
                // Math.abs(dx) > Math.abs(dy) 表示移动方向为水平方向
                // 如果手指移动方向为水平方向
                if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    if (abs(dx) > abs(dy)) {
                        // -Math.signum(dx).toInt() 取移动方向的反方向
                        val consumeOpposite = -Math.signum(dx).toInt()
                        // 如果子 ViewPager 有移动空间，那么让子 ViewPager 处理触摸事件，否则父类拦截
                        v.parent?.requestDisallowInterceptTouchEvent(
                            canConsumeHorizontalDrag.invoke(consumeOpposite)
                        )
                    } else {
                        // 否则父类处理触摸事件
                        v.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // 释放父类拦截
                v.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        false
    }
}
