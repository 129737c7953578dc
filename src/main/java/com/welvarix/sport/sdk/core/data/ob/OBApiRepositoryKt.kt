/*
 * Turns a Retrofit response carrying an OBHttpResult into either usable data or an SdkException
 * tagged with the OB platform description. A response succeeds only when the HTTP status is
 * successful and the body code equals "0000000". Otherwise a non-empty error body is parsed as
 * JSON and its fields are copied into the thrown exception, and every other failure yields a
 * generic exception built from the HTTP code, message and request URL. isSuccessful2 passes the
 * success result to a callback, while getResultOrNull returns it. Both close the raw body and the
 * error body in finally.
 */
package com.welvarix.sport.sdk.core.data.ob

import android.text.TextUtils
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Retrofit 的 Response 对象扩展函数
 * 
 * 检查 HTTP 响应是否成功
 * - 如果 HTTP 响应成功但业务状态码为失败（非 "0000000"），抛出 SdkException
 * - 如果 HTTP 响应失败，尝试解析错误体并抛出相应的异常
 * - 只有 HTTP 响应成功且业务状态码为 "0000000" 时，才回调数据
 * - 结束后关闭响应体和错误体
 * 
 * 此扩展函数应用于所有 Retrofit Response<OBHttpResult<T>> 对象
 * 
 * @param action 成功时的回调函数
 */
inline fun <T> Response<out OBHttpResult<T>?>?.isSuccessful2(action: (OBHttpResult<T>) -> Unit) {
    // A null response is ignored: action is not invoked and nothing is thrown.
    this?.run {
        // Captured before the try so the finally block can close the error body whichever branch
        // exits.
        val errorBodyToClose: ResponseBody? = errorBody()
        try {
            val obHttpResult = body()
            val errorBody = errorBody()
            // Both checks are required. For example, HTTP 200 with body code "1001" fails here,
            // and because a successful response has no error body, it ends in the generic
            // exception carrying code 200.
            val isHttpSuccessful = isSuccessful && "0000000" == obHttpResult?.code
            // 如果 HTTP 成功且业务代码成功，处理数据
            if (isHttpSuccessful) {
                // Because the function is inline, action runs inside the try. An exception it
                // throws still passes through the finally closing, and action may return
                // non-locally from the caller.
                action(obHttpResult)
            } else {
                // 尝试解析错误体
                if (errorBody != null) {
                    try {
                        // string() reads and consumes the error body, so it is read only once.
                        val errorString = errorBody.string()
                        if (!TextUtils.isEmpty(errorString)) {
                            val sdkException = GsonUtils.fromJson(errorString, SdkException::class.java)
                            // 解析到错误信息，抛出异常
                            throw SdkException(
                                sdkException.code,
                                sdkException.message,
                                PlatformIdentifier.OB.description,
                                sdkException.data,
                                sdkException.requestUrl
                            )
                        }
                    } catch (e: Exception) {
                        // The parsed exception is rethrown unchanged. Only read or parse failures
                        // are replaced by the generic exception built from the HTTP status.
                        if (e is SdkException) throw e
                        // 解析失败或读取异常，抛出通用异常
                        throw SdkException(
                            code().toString(),
                            message(),
                            PlatformIdentifier.OB.description,
                            requestUrl = raw().request.url.toString()
                        )
                    }
                }
                // 没有错误体，抛出通用异常
                throw SdkException(
                    code().toString(),
                    message(),
                    PlatformIdentifier.OB.description,
                    requestUrl = raw().request.url.toString()
                )
            }
        } finally {
            // 关闭时的异常忽略
            try {
                // Close failures are swallowed so they cannot replace the exception or result
                // already on its way out.
                raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBodyToClose != null) {
                try {
                    errorBodyToClose.close()
                } catch (e: Exception) {
                }
            }
        }
    }
}

/**
 * 扩展函数：检查 Response 是否成功，Response 为 null 时返回 null
 * 
 * @return OBHttpResult<T>? 成功时返回数据，Response 为 null 时返回 null
 * @throws SdkException 请求失败或业务状态码非 "0000000" 时抛出异常
 */
fun <T> Response<out OBHttpResult<T>?>?.getResultOrNull(): OBHttpResult<T>? {
    // run is inline, so the return inside it exits getResultOrNull itself, and this happens after
    // the finally block has closed the bodies.
    this?.run {
        val errorBodyToClose: ResponseBody? = errorBody()
        try {
            val obHttpResult = body()
            val errorBody = errorBody()
            
            val isHttpSuccessful = isSuccessful && "0000000" == obHttpResult?.code
            
            if (isHttpSuccessful) {
                return obHttpResult
            } else {
                // 尝试解析错误体
                if (errorBody != null) {
                    try {
                        val errorString = errorBody.string()
                        if (!TextUtils.isEmpty(errorString)) {
                            val sdkException = GsonUtils.fromJson(
                                errorString, 
                                SdkException::class.java
                            )
                            throw SdkException(
                                sdkException.code,
                                sdkException.message,
                                PlatformIdentifier.OB.description,
                                sdkException.data,
                                sdkException.requestUrl
                            )
                        }
                    } catch (e: Exception) {
                        if (e is SdkException) throw e
                        throw SdkException(
                            code().toString(),
                            message(),
                            PlatformIdentifier.OB.description,
                            requestUrl = raw().request.url.toString()
                        )
                    }
                }
                // Reached when there is no error body or it is empty, for example an HTTP 200
                // whose code is not "0000000".
                throw SdkException(
                    code().toString(),
                    message(),
                    PlatformIdentifier.OB.description,
                    requestUrl = raw().request.url.toString()
                )
            }
        } finally {
            // 关闭时的异常忽略
            try {
                raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBodyToClose != null) {
                try {
                    errorBodyToClose.close()
                } catch (e: Exception) {
                }
            }
        }
    }
    // Only a null response reaches here; a non-null one either returns the result or throws.
    return null
}
