/*
 * Broadcasts four parameterless events to whoever is collecting events. With no replay, a
 * collector that subscribes later never sees earlier events.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ExperienceSharedEvents {
    /**
     * tryEmit never suspends. If the one extra slot is full, it returns false and the event is
     * lost. With no subscribers, the event is simply discarded.
     */
    private val mutableEvents = MutableSharedFlow<Event>(
        replay = 0,
        extraBufferCapacity = 1 // 额外缓冲容量
    )

    val events: SharedFlow<Event> = mutableEvents.asSharedFlow()

    sealed class Event {
        data object CompleteUserInfo : Event()
        data object GetSuccess : Event()
        data object GetFail : Event()
        data object ToSelfHelp : Event()
    }

    fun emitCompleteUserInfo() {
        mutableEvents.tryEmit(Event.CompleteUserInfo)
    }

    fun emitGetSuccess() {
        mutableEvents.tryEmit(Event.GetSuccess)
    }

    fun emitGetFail() {
        mutableEvents.tryEmit(Event.GetFail)
    }

    fun emitToSelfHelp() {
        mutableEvents.tryEmit(Event.ToSelfHelp)
    }
}
