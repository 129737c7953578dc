/*
 * Supplies the creation extras for a view model lookup, taking them from the first of three
 * sources that yields a value.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class UnSettledFragmentExtrasProducer1(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Order: the given producer's result, then the owner's default extras if it has a default
        // factory, else empty extras.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
