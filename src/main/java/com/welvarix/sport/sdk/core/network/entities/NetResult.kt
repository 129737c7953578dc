/*
 * Holds the outcome of a network call as a non-null success, a nullable success or an SdkException
 * error. Each whenX helper runs its block only for its matching case. whenFailure also stays
 * silent for the error codes 40001, 272 and 40002.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.network.exception.SdkException

sealed class NetResult<out T> : IKeepInProguard {

    data class Success<T : Any>(val data: T) : NetResult<T>()

    data class SuccessNullable<T>(val data: T?) : NetResult<T?>()

    data class Error(val exception: SdkException) : NetResult<Nothing>()

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is SuccessNullable<*> -> "SuccessNullable[data=$data]"
        is Error -> "Error[exception=$exception]"
    }

    /**
     * Success requires T : Any, so its data is never null and the !! cannot fail for a Success.
     */
    fun whenSuccess(block: (value: T & Any) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        if (this is Success<*>) block.invoke((data as T)!!)
    }

    /**
     * Unlike whenSuccess, this can pass null to the block, because SuccessNullable allows null
     * data.
     */
    fun whenSuccessNullable(block: (value: T) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        if (this is SuccessNullable<*>) block.invoke(data as T)
    }

    fun whenFailure(block: (exception: Error) -> Unit) {
        // the block is not invoked for these error codes
        if (this is Error &&
                exception.code != "40001" &&
                exception.code != "272" &&
                exception.code != "40002") {
            block.invoke(this)
        }
    }
}
