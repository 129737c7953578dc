/*
 * Forwards fragment adds to the utilcode library's FragmentUtils.
 */
package com.norvonor.runtime.utils

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    /**
     * Adds [fragment] to the container [containerId] of [fragmentManager].
     */
    @JvmStatic
    fun add(fragmentManager: FragmentManager, fragment: Fragment, @IdRes containerId: Int) {
        // The name is fully qualified because this object has the same simple name.
        com.blankj.utilcode.util.FragmentUtils.add(fragmentManager, fragment, containerId)
    }
}
