/*
 * Narrows an untyped owner producer to ViewModelStoreOwner; any other result throws
 * ClassCastException.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.order

import androidx.lifecycle.ViewModelStoreOwner

class OrderViewModelOwnerProducer(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
