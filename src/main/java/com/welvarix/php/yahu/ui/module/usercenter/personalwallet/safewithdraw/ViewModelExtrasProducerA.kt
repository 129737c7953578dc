/*
 * Supplies the CreationExtras for creating a ViewModel, choosing among three sources in a fixed
 * order of priority.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelExtrasProducerA(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras =
        run using@{
            val producer = extrasProducer
            // A caller-supplied producer wins outright, and this call then does not read the
            // owner, so the owner's lazy initializer is not triggered here.
            if (producer != null) {
                return@using producer.invoke()
            }
            if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                return@using (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            }

            // Owners without a default factory get empty extras rather than null.
            CreationExtras.Empty
        }
}
