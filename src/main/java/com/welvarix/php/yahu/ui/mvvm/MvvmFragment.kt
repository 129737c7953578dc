/*
 * Fragment base with no presenter or ButterKnife binding. Its setupRecyclerView override only
 * calls the initViewsAndEvents hook and does not call super.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welvarix.php.yahu.ui.base.BaseFragment
import com.welvarix.php.yahu.ui.base.Presenter

abstract class MvvmFragment<VB : ViewBinding> : BaseFragment<Presenter<*>, VB>() {

    override fun shouldBindButterKnife(): Boolean = false

    override fun createPresenter(): Presenter<*>? = null

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        initViewsAndEvents()
    }

    open fun initViewsAndEvents() = Unit
}
