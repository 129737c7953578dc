/*
 * Provides a base DialogFragment that inflates a data-binding layout, strips the dialog's title
 * and background, and sizes its window when it starts. In onCreateView, getLayoutId selects the
 * layout and fills binding. onStart then applies width and placement from the overridable
 * widthScale and sheet-style hooks, plus the cancel flags. onViewCreated hands off to
 * initViewAndEvents, so binding is ready there.
 */
package com.sk.weichat.ui.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding

import com.bradetix.mtchat.R
import com.trello.rxlifecycle4.components.support.RxAppCompatDialogFragment

/**
 * ViewBinding 版本 DialogFragment 基类
 */
abstract class BaseDialogFragment<T : ViewBinding> : RxAppCompatDialogFragment() {

    var binding: T? = null

    val TAG: String = javaClass.simpleName

    /** ------------------------------ 抽象 ------------------------------ */

    /**
     * 初始化视图 & 事件
     *
     * @param savedInstanceState 保存的状态
     */
    abstract fun initViewAndEvents(savedInstanceState: Bundle?)

    // **用来兼容 xml 布局**
    abstract fun getLayoutId(): Int

    open fun widthScale(): Float {
        return 0.85f
    }

    open fun isBottomSheetStyle(): Boolean {
        return false
    }

    open fun isTopSheetStyle(): Boolean {
        return false
    }

    open fun setCancelable(): Boolean {
        return true
    }

    open fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 关闭顶部 Title 及背景
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The transparent window background lets the layout's own root background and corners
        // show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (getLayoutId() != 0) {
            // Uses DataBindingUtil, so the layout must be wrapped in a layout tag. The result is
            // cast unchecked to T, and a layout id of 0 falls back to the default view.
            val viewBinding: ViewBinding? = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
            binding = viewBinding as T?
            return viewBinding!!.root
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A scale of 0 skips all window sizing, including the sheet styles.
        if (widthScale() != 0f) {
            val window: Window? = dialog?.window
            window?.let {
                val dm = DisplayMetrics()
                val windowManager = it.getWindowManager()
                val display: Display = windowManager.getDefaultDisplay()
                display.getMetrics(dm)
                val p: WindowManager.LayoutParams = it.getAttributes()
                // For example, a 1080 px wide screen with the default 0.85 gives a 918 px wide
                // dialog.
                p.width = (dm.widthPixels * widthScale()).toInt() // 按屏幕宽度比例设置 dialog 的宽度
                if (isBottomSheetStyle()) {
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.gravity = Gravity.BOTTOM
                    p.windowAnimations = R.style.BottomSheetDialogAnim
                }
                // This is checked after the bottom style, so if both sheet styles return true, the
                // top settings win.
                if (isTopSheetStyle()) {
                    p.width = ViewGroup.LayoutParams.MATCH_PARENT
                    p.gravity = Gravity.TOP
                    p.windowAnimations = R.style.TopSheetDialogAnim
                }
                it.setAttributes(p)
            }
        }

        // Both flags come from the overridable hooks and are applied again on each onStart.
        dialog?.setCancelable(setCancelable())
        dialog?.setCanceledOnTouchOutside(setCanceledOnTouchOutside())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 同步数据
        // 数据回显
        // 初始化事件等
        initViewAndEvents(savedInstanceState)
    }

}
