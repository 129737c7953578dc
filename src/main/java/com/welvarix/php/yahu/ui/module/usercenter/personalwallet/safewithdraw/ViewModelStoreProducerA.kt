/*
 * Yields the ViewModelStore of the owner held in a Lazy, resolving that owner on first access.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProducerA(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
