/*
 * Returns the store of a lazily resolved owner, so the first call forces that owner's creation.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
