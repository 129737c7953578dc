/*
 * Picks the view model factory for a lazily resolved store owner. It uses the owner's default
 * factory when the owner offers one, and the fragment's own factory otherwise.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsFactory(
    private val fragment: Fragment,
    private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Accessing value creates the lazy owner on first use, so the owner producer runs no
        // earlier than the first factory request.
        return ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // Fall back to the fragment's own factory
                fragment.defaultViewModelProviderFactory
            }
        }
    }
}
