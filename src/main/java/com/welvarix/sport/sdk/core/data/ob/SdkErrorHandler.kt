/*
 * Hands an SdkException to onError when one is given; otherwise rethrows it to the caller.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.network.exception.SdkException

/**
 * 统一 SDK 异常处理（无 onError 则继续抛出）。
 */
internal suspend fun handleSdkError(e: SdkException, onError: ((SdkException) -> Unit)?) {
    if (onError != null) {
        onError(e)
    } else {
        throw e
    }
}
