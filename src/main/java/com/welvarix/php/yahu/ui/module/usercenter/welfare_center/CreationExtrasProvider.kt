/*
 * Supplies CreationExtras for view model creation, picking anew on each call among a given
 * producer, the owner's defaults, or empty extras.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The lazy owner is only resolved when the producer is absent or returns null.
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    // Producer first, then the owner's default extras, then empty extras.
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
