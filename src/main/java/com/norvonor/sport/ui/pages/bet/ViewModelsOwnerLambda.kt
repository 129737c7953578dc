/*
 * Calls the given owner producer on every invocation and does not cache its result.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsOwnerLambda(private val ownerProducer: Function0<ViewModelStoreOwner>) :
    Function0<ViewModelStoreOwner> {
    override fun invoke() = ownerProducer()

}
