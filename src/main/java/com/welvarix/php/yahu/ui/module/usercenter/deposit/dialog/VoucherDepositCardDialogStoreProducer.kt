/*
 * Returns the owner's ViewModelStore. The first call forces the lazy owner to resolve.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class VoucherDepositCardDialogStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
