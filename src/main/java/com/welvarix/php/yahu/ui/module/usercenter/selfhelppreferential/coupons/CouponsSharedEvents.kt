/*
 * Broadcasts a signal with no payload to current collectors of events. emitEvent never suspends,
 * and since nothing is replayed, a signal sent before anyone collects is lost.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.coupons

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 优惠券相关共享事件
 */
class CouponsSharedEvents {
    private val mutableEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = mutableEvents.asSharedFlow()
    fun emitEvent() {
        mutableEvents.tryEmit(Unit)
    }
}
