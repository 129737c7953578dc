/*
 * Passes connectivity status events from a producer to collectors, such as the network check view
 * model, through a shared flow without replay.
 */
package com.welvarix.php.yahu.ui.module.app.netcheck

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NetworkStatusSharedEvents {
    private val mutableStatusFlow = MutableSharedFlow<Status>(extraBufferCapacity = 1)
    private val sharedStatusFlow: SharedFlow<Status> = mutableStatusFlow.asSharedFlow()

    val statusFlow: SharedFlow<Status> = sharedStatusFlow

    fun emitStatus(isNetConnected: Boolean, isHttpNetError: Boolean) {
        // tryEmit drops the status when no collector is active or when one slot is already
        // pending.
        mutableStatusFlow.tryEmit(Status(isNetConnected, isHttpNetError))
    }

    data class Status(
        val isNetConnected: Boolean,
        val isHttpNetError: Boolean,
    )

}
