/*
 * Title fragment base with no presenter that calls the initViews hook after the base
 * setupRecyclerView. MvvmPagingTitleFragment overrides setupRecyclerView and calls initViews
 * itself.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welvarix.php.yahu.ui.base.BaseTitleFragment
import com.welvarix.php.yahu.ui.base.Presenter

abstract class MvvmTitleFragment<VB : ViewBinding> : BaseTitleFragment<Presenter<*>, VB>() {

    override fun createPresenter(): Presenter<*>? = null

    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        initViews()
    }

    open fun initViews() = Unit

    companion object
}
