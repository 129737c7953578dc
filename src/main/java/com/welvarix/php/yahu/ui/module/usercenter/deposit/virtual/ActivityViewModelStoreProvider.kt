/*
 * Yields the host activity's ViewModelStore on each call; requireActivity throws if the fragment
 * has no activity yet.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
