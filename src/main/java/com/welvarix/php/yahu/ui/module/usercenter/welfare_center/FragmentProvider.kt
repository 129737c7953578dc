/*
 * Wraps one fixed fragment as a function that returns it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
