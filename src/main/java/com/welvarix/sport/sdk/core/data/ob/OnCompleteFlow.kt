/*
 * Wraps onCompletion so that a no-argument callback runs when the flow ends, however it ends.
 */
package com.welvarix.sport.sdk.core.data.ob

import kotlinx.coroutines.flow.onCompletion

internal fun <T> kotlinx.coroutines.flow.Flow<T>.onCompleteFlow(onComplete: () -> Unit): kotlinx.coroutines.flow.Flow<T> {
    return this.onCompletion { onComplete() }
}
