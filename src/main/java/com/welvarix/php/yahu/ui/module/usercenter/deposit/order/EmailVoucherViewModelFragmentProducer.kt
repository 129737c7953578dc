/*
 * Returns the fragment it was built with, the same instance on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.fragment.app.Fragment

class EmailVoucherViewModelFragmentProducer(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke() = fragment
}
