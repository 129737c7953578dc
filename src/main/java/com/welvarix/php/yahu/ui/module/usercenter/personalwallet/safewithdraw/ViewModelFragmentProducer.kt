/*
 * Wraps a fixed fragment as a no-argument function that always returns it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import androidx.fragment.app.Fragment

private class ViewModelFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
