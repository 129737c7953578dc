/*
 * Activity base that wraps each page layout in a shared root with a toolbar. setContentView adds
 * the toolbar from createToolbarView, inflates the page binding into the same root, and looks up
 * the toolbar views by id. It then wires the left view to onBack and calls init last.
 */
package com.drake.engine.base

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drake.engine.R

/**
 * 具有标题补充的Activity
 *
 */
abstract class EngineToolbarActivity<B : ViewDataBinding>(
    @LayoutRes contentLayoutId: Int = 0,
) : EngineActivity<B>(contentLayoutId) {

    /**
     * These four views are set only when the toolbar has a view with the matching id and type, so
     * check isInitialized before use.
     */
    lateinit var actionTitle: TextView
    lateinit var actionLeft: TextView
    lateinit var actionBar: LinearLayout
    lateinit var actionRight: TextView

    open fun onBack(v: View) {
        finishPage()
    }

    /**
     * Override to supply another toolbar; setContentView data-binds the returned view and adds it.
     */
    open fun createToolbarView(inflater: LayoutInflater, container: ViewGroup): View {
        // 不立即挂载到父容器上
        return inflater.inflate(
            R.layout.layout_engine_toolbar,
            container,
            false
        )
    }

    @SuppressLint("InflateParams")
    override fun setContentView(layoutResId: Int) {
        val rootView =
            layoutInflater.inflate(R.layout.activity_engine_toolbar, null, false) as ViewGroup
        setContentView(rootView)

        // 自定义标题布局
        createToolbarView(layoutInflater, rootView).also {
            DataBindingUtil.bind<ViewDataBinding>(it)
            rootView.addView(it)
        }

        // 页面布局
        val pageBinding: B = DataBindingUtil.inflate(layoutInflater, layoutResId, rootView, true)
        setBinding(pageBinding)
        setRootView(getBinding().root)

        (findViewById<View>(R.id.actionbar) as? LinearLayout)?.let { actionBar = it }
        (findViewById<View>(R.id.actionTitle) as? TextView)?.let { actionTitle = it }
        (findViewById<View>(R.id.actionLeft) as? TextView)?.let { actionLeft = it }
        (findViewById<View>(R.id.actionRight) as? TextView)?.let { actionRight = it }

        if (::actionLeft.isInitialized) {
            actionLeft.setOnClickListener { onBack(it) }
        }

        // init runs only after the binding and toolbar views are set, so overrides can use them.
        init()
    }

    override fun setTitle(title: CharSequence?) {
        if (::actionTitle.isInitialized) {
            // A null title is ignored and the previous text stays.
            title?.let { actionTitle.text = it }
        }
    }

    override fun setTitle(titleId: Int) {
        title = getString(titleId)
    }
}
