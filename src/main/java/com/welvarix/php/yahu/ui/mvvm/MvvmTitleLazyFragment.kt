/*
 * Title lazy fragment base with no presenter. It calls the initLazyViews hook right after the base
 * class's initAdapter completes.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welvarix.php.yahu.ui.base.BaseTitleLazyFragment
import com.welvarix.php.yahu.ui.base.Presenter

abstract class MvvmTitleLazyFragment<VB : ViewBinding> : BaseTitleLazyFragment<Presenter<*>, VB>() {

    override fun createPresenter(): Presenter<*>? = null

    override fun initAdapter(savedInstanceState: Bundle?) {
        super.initAdapter(savedInstanceState)
        initLazyViews()
    }

    open fun initLazyViews() = Unit

    companion object
}
