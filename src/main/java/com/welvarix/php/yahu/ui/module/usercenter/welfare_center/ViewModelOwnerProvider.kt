/*
 * Casts the producer's result to ViewModelStoreOwner, so any other type throws ClassCastException.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProducer: () -> Any,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
