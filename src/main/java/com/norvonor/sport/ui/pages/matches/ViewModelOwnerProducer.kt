/*
 * Forwards each call to the given producer, so the ViewModelStoreOwner is resolved only when
 * requested.
 */
package com.norvonor.sport.ui.pages.matches

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
