/*
 * Broadcasts bank card bind and unbind results to whoever is collecting events at that moment.
 * There is no replay and only one spare buffer slot. An event emitted with no collector is lost,
 * and the false that tryEmit returns when the buffer is full is ignored.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class BankCardSharedEvents {

    sealed class Event {
        data class BindSuccess(val bankCardInfo: List<String>?) : Event()
        data class UnbindSuccess(val id: String?, val bankCardInfo: List<String>?) : Event()
    }

    private val mutableEvents = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun emitBindSuccess(bankCardInfo: List<String>? = null) {
        mutableEvents.tryEmit(Event.BindSuccess(bankCardInfo))
    }

    fun emitUnbindSuccess(id: String?, bankCardInfo: List<String>?) {
        mutableEvents.tryEmit(Event.UnbindSuccess(id,bankCardInfo))
    }
}
