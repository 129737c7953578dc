/*
 * Carries an SDK error as a string code and message, plus the request URL, tag and optional
 * payload. The companion holds the numeric codes and null-tolerant checks that callers use to
 * classify a failure.
 */
package com.welvarix.sport.sdk.core.network.exception

import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import java.io.Serializable

/**
 * 异常类
 */
open class SdkException(
    val code: String,
    message: String?,
    val platformIdentifierDesc: String = "",
    val data: Any? = null,
    val requestUrl: String? = null,
    val tag: RequestTag? = null
) :
    Exception(message), Serializable {

    fun code(): Int {
        // A non-numeric code maps to -1234, which matches none of the constants below.
        return code.toIntOrNull() ?: -1234
    }

    fun message(): String {
        return message ?: ""
    }

    fun tag(): RequestTag {
        // A missing tag is replaced by a new RequestTag("NONE") on each call.
        return tag ?: RequestTag("NONE")
    }

    companion object {

        /**
         * These extensions take a nullable receiver and return false for null.
         */
        fun SdkException?.isConnectException(): Boolean = this?.code() == ERROR_SERVICE_UNAVAILABLE

        fun SdkException?.isHttpBadGatewayError(): Boolean {
            // Matches by code or by message text, so an error whose message mentions a bad gateway
            // counts even under another code.
            return this?.code() == ERROR_BAD_GATEWAY || this?.message()?.contains("Bad Gateway", ignoreCase = true) == true || this?.message()?.contains("网关故障") == true
        }

        fun SdkException?.isHttpTimeOutError(): Boolean {
            return this?.code() == ERROR_TIME_OUT || this?.message()?.contains("连接超时") == true
        }
        fun SdkException?.isRetriableConfirmationFailure(): Boolean {
            // Compares the raw string code, not the value from code().
            return this != null && this.code in ApiStatus.OB.RETRIABLE_CONFIRMATION_CODES
        }
        const val ERROR_NO_CONTENT = 204

        const val ERROR_UNAUTHORIZED = 401

        const val ERROR_FORBIDDEN = 403

        const val ERROR_NOT_FOUND = 404

        const val ERROR_REQUEST_TIMEOUT = 408

        const val ERROR_INTERNAL_SERVER_ERROR = 500

        const val ERROR_BAD_GATEWAY = 502

        const val ERROR_SERVICE_UNAVAILABLE = 503

        /**
         * Defined by the SDK, not an HTTP status.
         */
        const val ERROR_TIME_OUT = 1006

        const val ERROR_RETROFIT_CONVERTER_EXCEPTION = 135246
    }


}
