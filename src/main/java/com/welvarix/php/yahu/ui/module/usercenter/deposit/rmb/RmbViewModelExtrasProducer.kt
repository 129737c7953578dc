package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [CreationExtras] from [extrasProducer] if it gives any, else the default
 * [CreationExtras] of the lazily resolved owner when it implements
 * [HasDefaultViewModelProviderFactory], else [CreationExtras.Empty].
 */
public class RmbViewModelExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)?,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
  override fun invoke(): CreationExtras {
    // An explicit extras producer takes priority, and the owner is then never resolved.
    extrasProducer?.invoke()?.let { return it }
    val owner = ownerDelegate.value
    // Owners without default factory support yield CreationExtras.Empty instead of failing.
    val factory = owner as? HasDefaultViewModelProviderFactory
    return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
  }
}
