/*
 * Lets a coroutine collect a flow so that a failure does not propagate to the caller. An error
 * thrown upstream or by action is logged under the collectSafely tag with the given tag and
 * message. It is then handed to the given handler, and collection stops.
 */
package com.welvarix.sport.sdk.core.network.utils.ext

import com.welvarix.sport.sdk.core.network.utils.logMonitorException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow

/** Collects the flow; a failure goes to [coroutineExceptionHandler] instead of the caller. */
suspend fun <T> Flow<T>.collectSafely(
    coroutineExceptionHandler: CoroutineExceptionHandler,
    tag: String,
    action: suspend (T) -> Unit
) {
    try {
        collect { action(it) }
    } catch (e: CancellationException) {
        // Rethrown so that cancellation still ends the calling coroutine and does not reach the
        // handler.
        throw e
    } catch (t: Throwable) {
        logMonitorException("$tag: ${t.message}", "collectSafely")
        coroutineExceptionHandler.handleException(currentCoroutineContext(), t)
    }
}
