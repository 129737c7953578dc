/*
 * Supplies creation extras for a view model scoped to the host activity. A producer from the
 * caller wins, and if it is missing or returns null the activity's default extras are used.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelsExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
