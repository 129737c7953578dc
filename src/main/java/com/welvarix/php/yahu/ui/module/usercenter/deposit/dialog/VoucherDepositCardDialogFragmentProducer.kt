/*
 * Always returns the fragment it was constructed with.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import androidx.fragment.app.Fragment

class VoucherDepositCardDialogFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
