/*
 * Returns the view model store of the owner held in a Lazy, and resolves that owner when the store
 * is requested.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class UnSettledFragmentStoreProducer1(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
