package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import androidx.fragment.app.Fragment

/**
 * 以 Fragment 自身作为 ViewModel 的 owner。
 */
class ViewModelOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Returns the same fragment on every call, so ViewModels scoped through it live as long as
     * that fragment.
     */
    override fun invoke(): Fragment = fragment
}
