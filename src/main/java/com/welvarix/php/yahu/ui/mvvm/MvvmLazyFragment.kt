/*
 * Lazy fragment base with no presenter or ButterKnife binding. It calls the initLazyViews hook
 * right after the base class's initAdapter has finished.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welvarix.php.yahu.ui.base.BaseLazyFragment
import com.welvarix.php.yahu.ui.base.Presenter

abstract class MvvmLazyFragment<VB : ViewBinding> : BaseLazyFragment<Presenter<*>, VB>() {

    override fun shouldBindButterKnife(): Boolean = false

    override fun createPresenter(): Presenter<*>? = null

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        initLazyViews()
    }

    open fun initLazyViews() = Unit
}
