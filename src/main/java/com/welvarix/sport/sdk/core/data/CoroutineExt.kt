/*
 * Gives each AutomaticallyCancelCoroutine one coroutine scope, kept as a tag under a fixed key so
 * later reads reuse it.
 */
package com.welvarix.sport.sdk.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

private const val JOB_KEY = "com.welvarix.sport.sdk.AutomaticallyCancelCoroutine.JOB_KEY"

/**
 * Lazily creates a [CloseableCoroutineScope] and caches it under [JOB_KEY].
 */
internal val AutomaticallyCancelCoroutine.viewModelScope: CoroutineScope get() {
    val scope: CoroutineScope? = this.getTag(JOB_KEY)
    if (scope != null) {
        return scope
    }
    // SupervisorJob keeps one failed child from cancelling the rest, and Main.immediate skips
    // re-dispatch when the caller is already on the main thread.
    return this.setTagIfAbsent(
        JOB_KEY,
        CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    )
}
