/*
 * Resolves the CreationExtras for an order ViewModel lookup, using the owner's default extras or
 * CreationExtras.Empty when no explicit producer is given.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ownerDelegate is read only when extrasProducer is null, so an explicit producer never forces the
 * owner to resolve.
 */
class OrderViewModelExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {

    // Explicit extras first, then the owner's defaults, then empty extras.
    override fun invoke() = extrasProducer?.invoke() ?: ownerDelegate
        .value
        .let { owner -> if (owner is HasDefaultViewModelProviderFactory) owner else null }
        ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
