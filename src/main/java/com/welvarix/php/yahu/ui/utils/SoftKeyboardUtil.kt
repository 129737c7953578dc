/*
 * Infers keyboard show and hide from changes in the window's visible display height. Each instance
 * registers a global layout listener on the activity's decor view, so every layout pass calls
 * checkKeyboardVisibility. That method compares the visible height with the stored baseline and
 * reports changes of more than 200 px to the listener. setListener creates a new instance on each
 * call, and nothing here removes the layout listener.
 */
package com.welvarix.php.yahu.ui.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * 检测键盘高度以及高度变化事件
 *
 */
class SoftKeyboardUtil(private val activity: Activity) {

    /**
     * Zero means not yet measured: the first layout pass only records the baseline and reports
     * nothing.
     */
    private var rootViewVisibleHeight: Int = 0//纪录根视图的显示高度
    private var rootView: View? = null
    private var mListener: OnSoftKeyboardChangeListener? = null

    init {
        rootView = activity.window.decorView
        rootView?.run {
            // The lambda keeps this instance reachable for as long as the observer holds the
            // listener.
            viewTreeObserver.addOnGlobalLayoutListener {
                checkKeyboardVisibility(this, this@SoftKeyboardUtil)
            }
        }
    }


    private fun setOnSoftKeyboardChangeListener(listener: OnSoftKeyboardChangeListener) {
        mListener = listener
    }


    companion object {
        fun checkKeyboardVisibility(rootView: View?, instance: SoftKeyboardUtil) {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            rootView?.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (instance.rootViewVisibleHeight == 0) {
                instance.rootViewVisibleHeight = visibleHeight
                return
            }
            //根视图显示高度没有变化，可以看作软键盘显示／隐藏状态没有改变
            if (instance.rootViewVisibleHeight == visibleHeight) {
                return
            }
            //根视图显示高度变小，可以看作软键盘显示了，且被顶起的高度为两次的差值
            if (instance.rootViewVisibleHeight - visibleHeight > 200) {
                instance.mListener?.keyBoardShow(instance.rootViewVisibleHeight - visibleHeight)
                //更新视图高度
                instance.rootViewVisibleHeight = visibleHeight
                return
            }
            //根视图显示高度变大，可以看作软键盘被收起了
            if (visibleHeight - instance.rootViewVisibleHeight > 200) {
                instance.mListener?.keyBoardHide(visibleHeight - instance.rootViewVisibleHeight)
                //更新视图高度
                instance.rootViewVisibleHeight = visibleHeight
            }
        }

        @JvmStatic
        fun setListener(activity: Activity, listener: OnSoftKeyboardChangeListener) {
            // The listener is attached right after the constructor registers the layout callback,
            // and the first callback only records the baseline.
            SoftKeyboardUtil(activity).setOnSoftKeyboardChangeListener(listener)
        }
    }
}
