package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Provides two separate no-payload signals that emitters and collectors can share. Each flow has a
 * one-slot extra buffer, so `tryEmit` never suspends. An event is lost if no collector is
 * subscribed, or if the slot is still full.
 */
class SelfHelpPreferentialSharedEvents {
    private val firstEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val firstEventFlow = firstEvents.asSharedFlow()

    private val secondEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val secondEventFlow = secondEvents.asSharedFlow()

    fun emitFirstEvent() {
        // The Boolean result of `tryEmit` is ignored, so a dropped event goes unnoticed by the
        // caller.
        firstEvents.tryEmit(Unit)
    }

    fun emitSecondEvent() {
        secondEvents.tryEmit(Unit)
    }
}
