/*
 * Contract for platform updaters: one suspend call that refreshes the cache for a key from its
 * JSON.
 */
package com.welvarix.sport.sdk.core.network.work.platform

import kotlinx.coroutines.CoroutineExceptionHandler

interface PlatformCacheUpdater {

    suspend fun updateCache(
        index: Int,
        priority: Int,
        key: String,
        json: String,
        coroutineExceptionHandler: CoroutineExceptionHandler,
    )

}
