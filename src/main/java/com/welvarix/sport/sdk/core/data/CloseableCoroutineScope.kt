/*
 * Coroutine scope over a supplied context that cancels that context when closed.
 */
package com.welvarix.sport.sdk.core.data

import java.io.Closeable

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableCoroutineScope(
    override val coroutineContext: CoroutineContext,
) : Closeable, CoroutineScope {
    override fun close() {
        coroutineContext.cancel()
    }
}
