/*
 * Wraps a server reply made of a string code, an optional message, a payload and optional IP-limit
 * details. code() turns the string into an Int, and isSuccess compares it with 10000.
 * handleApiFailure sends token-expired codes to re-login and makes 272 do nothing. Code 40002 gets
 * a localized illegal-IP error, and any other code gets an SdkException built from the message,
 * handed to the callback.
 */
package com.welvarix.sport.sdk.core.network.entities

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.network.convert.adapter.DefaultIfMissing
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

data class AppHttpResult<out T>(
    val code: String?,
    val message: String? = null,
    @DefaultIfMissing val data: T,
    val limit: IPLimit?
) : Serializable {

    /**
     * A null or empty code gives -1, and a non-numeric string makes parseInt throw
     * NumberFormatException.
     */
    fun code() = if (code.isNullOrEmpty()) -1 else Integer.parseInt(code)

    fun codeOrEmpty() = code ?: ""

    val isSuccess get() = 10000 == code()

    fun handleApiFailure(onError: ((SdkException) -> Unit)?, tag: RequestTag) {
        when (code()) {
            in ApiStatus.tokenHasExpiredCodeList -> App.get().reLogin(code(), message)
            40002 -> {
                val sdkException = SdkException(
                    codeOrEmpty(),
                    App.context.getString(R.string.sdk_illegal_ip),
                    tag = tag
                )
                invokeErrorCallback(onError, sdkException)
            }
            272 -> return
            else -> {
                val sdkException = SdkException(codeOrEmpty(), message, tag = tag)
                invokeErrorCallback(onError, sdkException)
            }
        }
    }

    private fun invokeErrorCallback(
        onError: ((SdkException) -> Unit)?,
        sdkException: SdkException
    ) {
        // The safe call yields null only when onError is null, so with no callback the exception
        // is thrown to the caller.
        onError?.invoke(sdkException) ?: throw sdkException
    }

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, limit=$limit }"
    }
}
