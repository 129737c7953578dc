/*
 * Passes one-way address-change notifications between screens through a single SharedFlow:
 * producers call the emit methods and collectors subscribe through getSharedEvents.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.shippingaddress

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ShippingAddressSharedEvents {
    sealed class Event {
        data class AddressCount(val addressNum: Int) : Event()
        data object DeleteSuccess : Event()
        data object InsertSuccess : Event()
        data object UpdateSuccess : Event()
    }

    /**
     * There is no replay and one extra buffer slot, so an event emitted while nobody is collecting
     * is not kept. tryEmit never suspends and can drop an event when a slow collector leaves the
     * slot full.
     */
    private val mutableEvents = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    private val sharedEvents = mutableEvents.asSharedFlow()

    fun getSharedEvents(): SharedFlow<Event> = sharedEvents

    fun emitAddressCount(addressNum: Int) {
        mutableEvents.tryEmit(Event.AddressCount(addressNum))
    }

    fun emitDeleteSuccess() {
        mutableEvents.tryEmit(Event.DeleteSuccess)
    }

    fun emitInsertSuccess() {
        mutableEvents.tryEmit(Event.InsertSuccess)
    }

    fun emitUpdateSuccess() {
        mutableEvents.tryEmit(Event.UpdateSuccess)
    }
}
