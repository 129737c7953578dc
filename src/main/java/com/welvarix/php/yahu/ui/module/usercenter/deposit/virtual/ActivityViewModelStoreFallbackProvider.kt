/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it live in the
 * activity's scope, not the fragment's.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreFallbackProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
