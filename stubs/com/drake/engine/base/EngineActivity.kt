// Stand-in for Engine's EngineActivity (com.drake.engine.base, not served by any registry),
// written from its subclasses in the tree: setContentView(layout) inflates the layout with data
// binding, keeps the binding and root view, then runs init(); finishPage() finishes the page.
package com.drake.engine.base

import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class EngineActivity<B : ViewDataBinding>(@LayoutRes contentLayoutId: Int = 0) :
    FinishBroadcastActivity(contentLayoutId) {

    private var pageBinding: B? = null
    private var pageRootView: View? = null

    /** The page's binding; throws before setContentView has run. */
    fun getBinding(): B = pageBinding ?: throw IllegalStateException("setContentView has not run")

    fun setBinding(binding: B) {
        pageBinding = binding
    }

    fun getRootView(): View = pageRootView ?: throw IllegalStateException("setContentView has not run")

    fun setRootView(view: View) {
        pageRootView = view
    }

    /** Runs once the page's view and binding exist. */
    open fun init() {}

    open fun finishPage() {
        finish()
    }

    override fun setContentView(@LayoutRes layoutResID: Int) {
        val binding = DataBindingUtil.inflate<B>(layoutInflater, layoutResID, null, false)
        setContentView(binding.root)
        setBinding(binding)
        setRootView(binding.root)
        init()
    }
}
