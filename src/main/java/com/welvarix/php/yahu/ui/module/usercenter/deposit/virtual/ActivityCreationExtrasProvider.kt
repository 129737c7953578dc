/*
 * Supplies CreationExtras for a ViewModel lookup, using the given producer when present, else the
 * host activity's defaults.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Throws if the fragment is not attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
