/*
 * Broadcasts home game events through a hot shared flow: producers call the send methods and
 * listeners collect events. Nothing is replayed, so a collector sees only events emitted after it
 * subscribes.
 */
package com.welvarix.php.yahu.ui.module.home.game

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class HomeGameSharedEvents {

    sealed class Event {
        data object LiveLZTEnter : Event()
        data class PlatformBalanceRefresh(
            val platType: Int?,
            val platCode: String?,
            val platBalance: String?
        ) : Event()
    }
    /**
     * tryEmit never suspends: with no subscribers the event is dropped, and with a slow subscriber
     * one event waits in the buffer; a further event fails, and the senders ignore that result.
     */
    private val mutableEvents = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1
    )

    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    fun sendLiveLZTEnter() {
        mutableEvents.tryEmit(Event.LiveLZTEnter)
    }
    fun sendPlatformBalanceRefresh(platType: Int?, platCode: String?, balance: String?) {
        mutableEvents.tryEmit(Event.PlatformBalanceRefresh(platType,platCode ,balance))
    }
}
