/*
 * Wraps a function that yields the view model store owner and calls it again on every invoke
 * without caching.
 */
package com.norvonor.sport.ui.pages.detail

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer : () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
