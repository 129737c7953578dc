/*
 * Dialog base for view-model screens: it turns off ButterKnife binding and presenter creation, and
 * gives subclasses the initViews3 hook, which runs after the base onPostViewCreated.
 */
package com.welvarix.php.yahu.ui.mvvm

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.welvarix.php.yahu.ui.base.BaseDialogFragment
import com.welvarix.php.yahu.ui.base.Presenter

abstract class MvvmDialogFragment<VB : ViewBinding> : BaseDialogFragment<Presenter<*>, VB>() {

    override fun shouldBindButterKnife(): Boolean = false

    override fun createPresenter(): Presenter<*>? = null

    override fun onPostViewCreated(savedInstanceState: Bundle?) {
        super.onPostViewCreated(savedInstanceState)
        initViews3()
    }

    open fun initViews3() = Unit
}
