/*
 * Supplies the ViewModelStore of the lazily held owner, reading ownerDelegate.value on each call,
 * so the owner resolves on first use.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OrderViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke() = ownerDelegate.value.viewModelStore
}
