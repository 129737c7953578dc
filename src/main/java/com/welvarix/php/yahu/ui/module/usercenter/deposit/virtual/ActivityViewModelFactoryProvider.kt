/*
 * Hands out the host activity's default ViewModel factory, read fresh on each call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment has no activity.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
