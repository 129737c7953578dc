/*
 * Passes each call through to the wrapped producer and returns the view model store owner it
 * gives.
 */
package com.norvonor.sport.ui.pages.bettingslip

import androidx.lifecycle.ViewModelStoreOwner

class UnSettledFragmentOwnerProducer2(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
