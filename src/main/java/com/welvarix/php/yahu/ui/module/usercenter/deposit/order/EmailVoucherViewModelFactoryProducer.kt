/*
 * Resolves the ViewModelProvider.Factory for a ViewModel lookup, using the fragment's default
 * factory when the lazily held owner does not provide one.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Every call reads ownerDelegate.value, so the owner is resolved here even if nothing else has
 * asked for it yet.
 */
class EmailVoucherViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {

    // Prefer the owner's default factory, otherwise fall back to the fragment's.
    override fun invoke() = ownerDelegate
        .value
        .let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner else null }
        ?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
}
