package com.welvarix.php.yahu.ui.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtil {

    /**
     * Pushes [to] over [from] in [containerId]: [from] is hidden, [to] is added (or shown when it
     * is already added) and the change goes on the back stack under [name], so Back brings [from]
     * back.
     */
    @JvmStatic
    fun switchFragment(
        fragmentManager: FragmentManager?,
        from: Fragment?,
        to: Fragment,
        @IdRes containerId: Int,
        name: String?
    ) {
        if (fragmentManager == null || from === to) return
        val transaction = fragmentManager.beginTransaction()
        if (from != null && from.isAdded) {
            transaction.hide(from)
        }
        if (to.isAdded) {
            transaction.show(to)
        } else {
            transaction.add(containerId, to, name)
        }
        transaction.addToBackStack(name)
        transaction.commitAllowingStateLoss()
    }
}
