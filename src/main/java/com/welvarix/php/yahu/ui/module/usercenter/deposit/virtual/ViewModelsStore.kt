/*
 * Hands back the view model store of a lazily resolved owner, so the owner is only created once
 * the store is requested.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStore(
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Resolve the lazily created owner
        return ownerDelegate.value.viewModelStore
    }
}
