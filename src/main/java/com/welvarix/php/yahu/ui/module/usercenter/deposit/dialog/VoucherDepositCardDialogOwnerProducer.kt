/*
 * Casts the producer's result to ViewModelStoreOwner. Any other result throws ClassCastException
 * when this is invoked.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import androidx.lifecycle.ViewModelStoreOwner

class VoucherDepositCardDialogOwnerProducer(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
