/*
 * Wraps each parsed OB response in a code, message, payload and timestamp, and sorts failures.
 * handleApiFailure sends expired-token codes to a re-login and ignores one code. It turns every
 * other code into an SdkException that either goes to the caller's callback or is thrown.
 * handleApiFailure does not call isSuccess itself, so any code passed to it is treated as a
 * failure.
 */
package com.welvarix.sport.sdk.core.data.ob.model

import com.google.gson.annotations.SerializedName
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import java.io.Serializable

/**
 * @ClassName: OBHttpResult
 * @Description: OB HTTP 通用响应壳体，统一 code/msg/data，同时处理常见业务错误。
 */
data class OBHttpResult<out T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("data")
    val data: T?,
    val ts: Long
) : Serializable {

    constructor(code: String, data: T?, ts: Long) : this(code, null, data, ts)

    /** 业务失败统一处理：交给回调或直接抛出 [SdkException] */
    private fun invokeErrorCallback(onError: ((SdkException) -> Unit)?, exception: SdkException) {
        // With no callback the exception leaves handleApiFailure, so callers that pass null must
        // catch SdkException.
        if (onError != null) onError(exception) else throw exception
    }


    /**
     * 业务错误处理：如果返回码在登录失效列表中，自动触发登录；
     * 其他错误交给回调或直接抛出异常。
     */
    fun handleApiFailure(onError: ((SdkException) -> Unit)?, tag: RequestTag) {
        // code must be decimal digits that fit in an Int; otherwise parseInt throws
        // NumberFormatException before any branch runs.
        val codeInt = Integer.parseInt(code)
        when {
            codeInt in ApiStatus.tokenHasExpiredCodeList -> {
                App.get().reLogin(Integer.parseInt(code), message)
            }
            codeInt == 272 -> {
                // 272：不调用回调，也不抛出异常
            }
            else -> {
                // 40002 错误码使用非法 IP 提示文案
                val errorMessage = if (codeInt == 40002) {
                    App.context.getString(R.string.sdk_illegal_ip)
                } else {
                    message
                }
                invokeErrorCallback(
                    onError,
                    SdkException(code = code, message = errorMessage, tag = tag)
                )
            }
        }
    }

    inline fun isSuccess(): Boolean = "0000000" == code

    /**
     * Hashes the same four constructor fields that the generated equals compares, so equal results
     * still hash alike.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + ts.hashCode()
        return result
    }

    override fun toString(): String {
        return "Result{ code=$code, data=$data, message=$message, ts=$ts }"
    }

}
