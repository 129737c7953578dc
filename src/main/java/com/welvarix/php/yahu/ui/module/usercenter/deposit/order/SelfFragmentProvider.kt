/*
 * Wraps a fragment as a function that returns that same fragment on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.fragment.app.Fragment

internal class SelfFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
