package com.norvonor.runtime.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent

import androidx.core.widget.NestedScrollView

/**
 * 擴展 [NestedScrollView]，避免以下崩潰：
 *
 * **IllegalArgumentException("parameter must be a descendant of this view")**
 * - 觸發位置：`ViewGroup.offsetRectBetweenParentAndChild` 或
 *             `ViewGroup.offsetDescendantRectToMyCoords`
 * - 場景：焦點 View 已不在本 View 的階層中
 *
 * ## 防禦策略
 *
 * | 階段 | 方法 | 動作 |
 * |------|------|------|
 * | 預防 | `onSizeChanged` | 清焦點 → try/catch super（降級處理） |
 * | 預防 | `requestChildRectangleOnScreen` | try/catch（降級處理） |
 * | 清理 | `clearFocusIfNeeded` | 焦點 View 不在本 View 階層中時呼叫 `clearFocus()` |
 */
class SafeNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /** 焦點 View 既不是 this 也不在 this 的 parent chain 下時清除其焦點 */
    fun clearFocusIfNeeded() {
        // The focus is kept when this view itself is focused or the focused view sits under it.
        findFocus()
            ?.takeIf { it !== this && !it.isDescendantOf(this) }
            ?.clearFocus()
    }

    /** 判斷此 View 是否是 [parentView] 的後代（透過 parent chain 比較） */
    fun View.isDescendantOf(parentView: View): Boolean {
        // The walk starts from the parent, so a view never counts as its own descendant.
        var parent: ViewParent? = this.parent
        while (parent != null) {
            if (parent === parentView) {
                return true
            }
            parent = parent.parent
        }
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Focus is cleared before super, so the size change does not work with a focused view
        // outside this hierarchy.
        clearFocusIfNeeded()

        try {
            super.onSizeChanged(w, h, oldw, oldh)
        } catch (e: IllegalArgumentException) {
            // Only the offset-rect failure is absorbed; any other IllegalArgumentException is
            // rethrown.
            if (e.isOffsetRectException()) {
                clearFocus()
                return
            }
            throw e
        }
    }

    override fun requestChildRectangleOnScreen(
        child: View,
        rectangle: Rect,
        immediate: Boolean
    ): Boolean {
        return try {
            super.requestChildRectangleOnScreen(child, rectangle, immediate)
        } catch (e: IllegalArgumentException) {
            // 子節點確實在階層中且非座標轉換錯誤 → 照常拋出
            if (child.isDescendantOf(this) && !e.isOffsetRectException()) {
                // The exception is rethrown only when the child is in the hierarchy and the
                // failure is unrelated. Otherwise focus is cleared and false reports that no
                // scroll happened.
                throw e
            }
            clearFocus()
            false
        }
    }

    fun IllegalArgumentException.isOffsetRectException(): Boolean {
        // This is an exact match on the message text.
        if (message == "parameter must be a descendant of this view") {
            return true
        }
        // Stack frames serve as a fallback when the message does not match exactly.
        return stackTrace.any { // 檢查堆疊是否來自 ViewGroup 的座標轉換方法
            it.className == "android.view.ViewGroup" && (
                    it.methodName == "offsetRectBetweenParentAndChild" ||
                    it.methodName == "offsetDescendantRectToMyCoords"
                )
        }
    }

    companion object
}
