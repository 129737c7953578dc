/*
 * An app-wide channel for chat state. One-off Event values go to collectors through a SharedFlow,
 * while count keeps the latest integer for observers.
 */
package com.welvarix.php.yahu.ui.module.fychat

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class FyChatSharedEvents {

    sealed class Event {
        data object LoginExpired : Event()
        data object LoginSuccess : Event()
        data object UnRegister : Event()
    }

    /**
     * Events emitted with no collector are lost; with a slow collector one extra is buffered, and
     * further tryEmit calls fail silently.
     */
    private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = _events.asSharedFlow()

    private val _count = MutableStateFlow(0)

    val count: StateFlow<Int> = _count.asStateFlow()

    fun setCount(count: Int) {
        _count.value = count
    }

    fun emitLoginExpired() {
        _events.tryEmit(Event.LoginExpired)
    }

    fun emitLoginSuccess() {
        _events.tryEmit(Event.LoginSuccess)
    }

    fun emitUnRegister() {
        _events.tryEmit(Event.UnRegister)
    }
}
