/*
 * Forwards each invoke to the wrapped owner producer, which is re-evaluated each time because
 * nothing is cached here.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelOwnerProducerB(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
