package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved [ViewModelStoreOwner].
 */
public class RmbViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  /**
   * The first read of value resolves the owner; later calls reuse that same owner.
   */
  override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
