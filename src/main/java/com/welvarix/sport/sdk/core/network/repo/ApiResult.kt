/*
 * Hands a result of type T to a suspend callback and returns a Boolean.
 */
package com.welvarix.sport.sdk.core.network.repo

import com.welvarix.sport.sdk.core.common.IKeepInProguard

interface ApiResult<T> : IKeepInProguard {
  suspend fun handleResult(callback:suspend (T) -> Unit):Boolean
}
