/*
 * Wraps an owner-producing function as a class; each invoke calls ownerProducer again, caching
 * nothing.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] given by [ownerProducer].
 */
public class RmbViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  /**
   * Result follows whatever ownerProducer currently returns.
   */
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
