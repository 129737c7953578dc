/*
 * Watches the activity's decor view on every global layout and compares the visible display
 * frame's height with a stored height. A shrink of more than 200 px marks the keyboard as shown,
 * and a growth of more than 200 px marks it as hidden. attachToActivity must run first, and
 * detachFromActivity unhooks the listener.
 */
package com.norvonor.runtime.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 键盘状态监听
 */
class KeyboardUtils {

    private var keyboardHeight = 0 // 可见区域高度
    var keyboardVisible = false // 是否弹出键盘
    private var onKeyboardShow: (() -> Unit)? = null // 键盘弹出调用
    private var onKeyboardHide: (() -> Unit)? = null // 键盘隐藏调用

    private val layoutListener = // 布局变化监听
        ViewTreeObserver.OnGlobalLayoutListener { onGlobalLayout() }

    private fun onGlobalLayout() {
        val rect = Rect()
        rootView?.getWindowVisibleDisplayFrame(rect)

        // For example, a stored height of 1800 and a new height of 1000 give a diff of 800, which
        // marks the keyboard as shown and stores 1000.
        val newKeyboardHeight = rect.height()
        when {
            // The first layout only records a baseline, so no callback fires.
            keyboardHeight == 0 -> keyboardHeight = newKeyboardHeight
            newKeyboardHeight != keyboardHeight -> {
                // Changes of 200 px or less leave both the state and the baseline untouched.
                val diff = keyboardHeight - newKeyboardHeight
                // 键盘是否显示
                if (diff > 200) {
                    keyboardVisible = true // 键盘弹出
                    onKeyboardShow?.invoke()
                    keyboardHeight = newKeyboardHeight
                } else if (newKeyboardHeight - keyboardHeight > 200) {
                    keyboardVisible = false // 键盘隐藏
                    onKeyboardHide?.invoke()
                    keyboardHeight = newKeyboardHeight
                }
            }
        }
    }

    private var rootView: View? = null

    // 打开监听
    fun attachToActivity(activity: Activity?) {
        // rootView must be set before a layout pass, because onGlobalLayout reads the frame
        // through it.
        rootView = activity?.window?.decorView
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    //解除连接
    fun detachFromActivity(activity: Activity?) {
        // Removes the listener only from the given activity's decor view, so the attached activity
        // must be passed.
        activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        onKeyboardShow = null
        onKeyboardHide = null
        rootView = null
    }
}
