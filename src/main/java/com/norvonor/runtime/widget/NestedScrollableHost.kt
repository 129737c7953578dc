package com.norvonor.runtime.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.norvonor.runtime.R

/**
 * 處理子 View 與外層 [ViewPager2] 之間的巢狀滑動手勢衝突。
 *
 * **機制：**
 * 1. `ACTION_DOWN` — 記錄觸控座標；禁止父層攔截事件。
 * 2. `ACTION_MOVE` — 計算 dx / dy，對父層主軸方向的位移套用 0.5 係數，
 *    依據主要軸判斷滑動方向：
 *    - 手勢方向與父層方向垂直 → 允許父層攔截
 *    - 子層可沿此方向滾動或 [lockParentSwipeAtEdge]=true → 禁止父層攔截，由子層處理
 *    - 否則 → 允許父層攔截，由父層切換頁面
 *
 * 使用方式：
 * ```xml
 * <NestedScrollableHost
 *     android:layout_width="match_parent"
 *     android:layout_height="match_parent"
 *     app:lockParentSwipeAtEdge="true">
 *
 *     <androidx.viewpager2.widget.ViewPager2
 *         android:id="@+id/viewPager"
 *         android:layout_width="match_parent"
 *         android:layout_height="match_parent" />
 * </NestedScrollableHost>
 * ```
 *
 * @attr R.styleable.NestedScrollableHost_lockParentSwipeAtEdge
 *       子層到達邊緣後是否鎖定父層繼續滑動。
 */
class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** 觸控起始 X，用於計算 dx */
    private var lastTouchX = 0f

    /** 觸控起始 Y，用於計算 dy */
    private var lastTouchY = 0f

    /** 系統最小移動距離閾值，低於此值不判斷方向 */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 是否在子層到達邊緣後鎖定父層繼續同方向滑動。
     * 由 XML attr [R.styleable.NestedScrollableHost_lockParentSwipeAtEdge] 設定。
     */
    var lockParentSwipeAtEdge: Boolean = false

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NestedScrollableHost)
            try {
                lockParentSwipeAtEdge = typedArray.getBoolean(
                    R.styleable.NestedScrollableHost_lockParentSwipeAtEdge, false
                )
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * Only the first child is checked for scrollability.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * 沿 parent chain 向上尋找最近的父層 [ViewPager2]。
     */
    private val parentViewPager: ViewPager2?
        get() {
            // The walk starts at the direct parent and stops at the nearest ViewPager2. It returns
            // null when none is found up to the root.
            var v = if (parent is View) parent as View else null
            while (v != null && v !is ViewPager2) {
                val p = v.parent
                v = if (p is View) p else null
            }
            return v as? ViewPager2
        }

    /**
     * 判斷第一個子 View 在指定方向上是否可繼續滾動。
     *
     * @param orientation [ViewPager2.ORIENTATION_HORIZONTAL] 或 [ViewPager2.ORIENTATION_VERTICAL]。
     * @param delta 滑動增量，正值向右/向下，負值向左/向上。
     * @return `true` 表示子層還能滾動。
     */
    fun canScrollInOrientation(orientation: Int, delta: Float): Boolean {
        // The sign is flipped because a finger moving right (positive delta) reveals content
        // toward the start. For example, a delta of 12 checks direction -1.
        val direction = -Math.signum(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * 核心手勢判斷邏輯，由 [onInterceptTouchEvent] 呼叫。
     *
     * 決定順序：
     * 1. 若無父層 ViewPager2 → 不做任何處理。
     * 2. 若子層在父層方向上兩端都無法滾動 → 不做任何處理。
     * 3. ACTION_DOWN → 禁止父層攔截。
     * 4. ACTION_MOVE：
     *    - 手勢與父層方向垂直 → 允許父層攔截。
     *    - 子層還能滾動或 [lockParentSwipeAtEdge]=true → 禁止父層攔截。
     *    - 否則 → 允許父層攔截。
     */
    fun handleTouch(e: MotionEvent) {
        val vp = parentViewPager ?: return // 沒有父層 ViewPager2 → 正常預設行為
        val orientation = vp.orientation

        // 子層在父層方向上往前/往後是否還能捲動
        // 若 orientation = 水平, 往後 = 左, 往前 = 右
        // 若 orientation = 垂直, 往後 = 上, 往前 = 下
        val canScrollBack = canScrollInOrientation(orientation, -1f)

        // 子層兩個方向都無法捲動 → 不處理
        if (!canScrollBack && !canScrollInOrientation(orientation, 1f)) {
            // Returning here leaves the parent's interception flag untouched.
            return
        }

        // The start point is recorded only on DOWN, so each MOVE measures dx and dy from the press
        // point, not from the previous move.
        if (e.action == MotionEvent.ACTION_DOWN) {
            lastTouchX = e.x
            lastTouchY = e.y

            // 按下時先禁止父層攔截，交由子層處理
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // 相對於按下位置的位移
            val dx = e.x - lastTouchX
            val dy = e.y - lastTouchY

            // 父層是否為水平方向
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // 父層主軸方向的位移乘 0.5，讓子層較易取得手勢
            val scaledDx = Math.abs(dx) * (if (isVpHorizontal) .5f else 1f)
            // For a horizontal pager, dx 40 and dy 25 give scaledDx 20 < 25. That counts as a
            // vertical gesture, and the parent is allowed to intercept.
            val scaledDy = Math.abs(dy) * (if (isVpHorizontal) 1f else .5f)

            // 系統的最低滑動判定
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // 手勢方向與父層方向垂直
                if (isVpHorizontal == scaledDy > scaledDx) {
                    // 允許父層攔截
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // 判定子層是否可以沿手勢方向繼續捲動
                    val canScroll = canScrollInOrientation(orientation, if (isVpHorizontal) dx else dy)

                    // With lockParentSwipeAtEdge set, the pager cannot take the swipe even when
                    // the child has reached its edge.
                    if (canScroll || lockParentSwipeAtEdge) {
                        // 子層仍可捲動或鎖定邊緣，禁止父層攔截
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // 子層已到邊緣，允許父層攔截以切換頁面
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

    /**
     * 在攔截前注入自訂手勢邏輯，其他行為與 [FrameLayout] 預設一致。
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 決定是否讓父層攔截事件
        handleTouch(e)
        // The host returns the default result and never claims events itself. Its only effect is
        // on the parent's disallow flag.
        return super.onInterceptTouchEvent(e)
    }
}
