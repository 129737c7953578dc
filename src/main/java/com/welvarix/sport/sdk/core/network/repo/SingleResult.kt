/*
 * Wraps one value that is already available. handleResult passes it to the callback once and
 * always returns true.
 */
package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard

class SingleResult<T>(val data: T) : ApiResult<T>, IKeepInProguard {
    override suspend fun handleResult(callback: suspend (T) -> Unit): Boolean {
        return callback(data).let { true }
    }
}
