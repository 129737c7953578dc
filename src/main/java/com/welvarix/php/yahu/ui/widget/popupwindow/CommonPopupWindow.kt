/*
 * Builds a PopupWindow from a layout resource. The Builder's setters can be called in any order
 * and each returns the Builder. create() inflates the layout once, wraps it in the window, and
 * then passes that same inflated view to the optional ViewInterface. setView must be called before
 * create(), because the resource id starts at 0 and 0 names no layout.
 */
package com.welvarix.php.yahu.ui.widget.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * 通用弹窗：由 [Builder] 按布局、宽高和外部点击设置建好；[ViewInterface] 在内容视图创建后拿到它，
 * 用来设置里面各个视图的监听。
 */
class CommonPopupWindow private constructor(contentView: View, width: Int, height: Int) :
    PopupWindow(contentView, width, height) {

    /**
     * Called once per create(), with the inflated root and the resource id it came from, so one
     * implementation can serve several layouts by checking the id.
     */
    interface ViewInterface {
        fun getChildView(view: View, layoutResId: Int)
    }

    class Builder(private val context: Context?) {
        private var layoutResId = 0
        /**
         * Both sizes default to WRAP_CONTENT. setWidthAndHeight can replace them with MATCH_PARENT
         * or pixel values, which go straight to the PopupWindow constructor.
         */
        private var width = ViewGroup.LayoutParams.WRAP_CONTENT
        private var height = ViewGroup.LayoutParams.WRAP_CONTENT
        private var outsideTouchable = false
        private var viewInterface: ViewInterface? = null

        fun setView(layoutResId: Int) = apply { this.layoutResId = layoutResId }

        fun setWidthAndHeight(width: Int, height: Int) = apply {
            this.width = width
            this.height = height
        }

        fun setOutsideTouchable(touchable: Boolean) = apply { outsideTouchable = touchable }

        fun setViewOnclickListener(listener: ViewInterface) = apply { viewInterface = listener }

        fun create(): CommonPopupWindow {
            val view = LayoutInflater.from(context).inflate(layoutResId, null)
            return CommonPopupWindow(view, width, height).apply {
                // A background is needed for outside touches to reach the window.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                isOutsideTouchable = outsideTouchable
                // One flag sets both properties. A window that is touchable outside is also
                // focusable, so it takes key events such as Back, and touches outside it reach the
                // window.
                isFocusable = outsideTouchable
                // Runs last, after the window settings are applied, on the same view instance that
                // was passed to the constructor.
                viewInterface?.getChildView(view, layoutResId)
            }
        }
    }
}
