/*
 * Holds two independent signal streams that carry no data. Callers fire them with the emit
 * methods, and collectors only see signals sent after they subscribe, because nothing is replayed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 手势密码相关的共享事件
 */
class GestureSettingsSharedEvents {

    /**
     * The one-slot buffer lets tryEmit succeed without suspending while a subscriber is still
     * handling the previous signal.
     */
    private val mutableFirstEvent = MutableSharedFlow<Unit>(
        replay = 0,              // 不重放旧事件
        extraBufferCapacity = 1  // 避免丢失事件
    )
    val firstEvent: SharedFlow<Unit> = mutableFirstEvent.asSharedFlow()

    private val mutableSecondEvent = MutableSharedFlow<Unit>(
        replay = 0,              // 不重放旧事件
        extraBufferCapacity = 1  // 避免丢失事件
    )
    val secondEvent: SharedFlow<Unit> = mutableSecondEvent.asSharedFlow()

    fun emitSecondEvent() {
        // tryEmit never suspends, and its Boolean result is ignored here.
        mutableSecondEvent.tryEmit(Unit)
    }

    fun emitFirstEvent() {
        mutableFirstEvent.tryEmit(Unit)
    }
}
