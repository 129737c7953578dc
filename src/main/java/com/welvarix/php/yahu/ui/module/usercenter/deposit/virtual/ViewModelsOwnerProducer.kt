/*
 * Adapts an owner producer typed as Any to one typed as ViewModelStoreOwner. The cast throws
 * ClassCastException if the produced object is not an owner.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.virtual

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
