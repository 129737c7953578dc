/*
 * Returns the fragment it was built with, so it can be passed where a function producing a
 * fragment is expected.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment

internal class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
