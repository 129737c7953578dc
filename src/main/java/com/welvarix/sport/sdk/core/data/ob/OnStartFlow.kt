/*
 * Wraps onStart so that a no-argument callback runs before collection begins.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

internal fun <T> Flow<T>.onStartFlow(onStart: () -> Unit): Flow<T> {
    return this.onStart { onStart() }
}
