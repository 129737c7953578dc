package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the default [ViewModelProvider.Factory] of the lazily resolved owner when it implements
 * [HasDefaultViewModelProviderFactory]; otherwise the default factory of the given [Fragment].
 */
public class RmbViewModelFactoryProducer(
  private val fragment: Fragment,
  private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    // Reading value may run the delegate's initializer if the owner is first needed here.
    val owner = ownerDelegate.value
    // An owner without HasDefaultViewModelProviderFactory falls back to the fragment's own default
    // factory.
    val factory = owner as? HasDefaultViewModelProviderFactory
    return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
  }
}
