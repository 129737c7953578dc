/*
 * Returns the ViewModelStore of the lazily resolved owner and resolves that owner on the first
 * call.
 */
package com.norvonor.sport.ui.pages.bet

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelsStoreLambda(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
