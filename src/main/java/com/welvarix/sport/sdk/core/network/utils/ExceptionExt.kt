/*
 * Turns Retrofit responses from several backends into either a callback with the payload or a
 * thrown SdkException, and closes the response bodies afterward. Each emitBy* function checks
 * isSuccessful first, then the body's own success code. A failure becomes an SdkException in one
 * of two ways: the error body, read through readErrorBodyBounded, is parsed as JSON, or a
 * createSdkExceptionBy* builder falls back to the HTTP code and message. createDefaultValue
 * supplies an empty collection when a successful body has no data. Small helpers at the end run
 * code on the main thread, swallow exceptions, and close ApiResponse or Response bodies once a
 * block has finished.
 */
package com.welvarix.sport.sdk.core.network.utils

import android.os.Handler
import android.os.Looper

import com.component.sandwich.ApiResponse
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.toast
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.nim.model.NIMHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException

import okhttp3.ResponseBody

import retrofit2.Response

import timber.log.Timber

/**
 * The type must be reified because T::class.java is read at runtime. The checks run in the order
 * List, Set, Map, then Collection, so a plain Collection also gets an empty list. Any other type
 * yields null. For example, T = List<Game> gives emptyList(), and T = String gives null.
 */
inline fun <reified T> createDefaultValue(): T? {
    return when {
        List::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
        Set::class.java.isAssignableFrom(T::class.java) -> emptySet<Any>() as T
        Map::class.java.isAssignableFrom(T::class.java) -> emptyMap<Any, Any>() as T
        Collection::class.java.isAssignableFrom(T::class.java) -> emptyList<Any>() as T
        else -> null
    }
}

/**
 * Prefers the body's code and message, falling back to the HTTP status as a string and the reason
 * phrase. For example, a 200 response with a null body gives code "200". The URL and RequestTag
 * come from the raw OkHttp request, so the exception records which call failed.
 */
fun <T> Response<AppHttpResult<T>>.createSdkExceptionByApp() = SdkException(
    this.body()?.codeOrEmpty() ?: this.code().toString(),
    this.body()?.message ?: this.message(),
    PlatformIdentifier.APP.description,
    requestUrl = this.raw().request.url.toString(),
    tag = this.raw().request.tag(RequestTag::class.java)
)

/**
 * Uses only the HTTP status and reason phrase, because the body type T is opaque here.
 */
fun <T> Response<T>.createSdkExceptionByBTi() = SdkException(
    this.code().toString(),
    this.message(),
    PlatformIdentifier.BTI.description,
    requestUrl = this.raw().request.url.toString(),
    tag = this.raw().request.tag(RequestTag::class.java)
)

/**
 * Works like the App builder, except that the FB body code is numeric and is turned into a string
 * with toString.
 */
fun <T> Response<FBHttpResult<T>>.createSdkExceptionByFB(tokenType: TokenType) = SdkException(
    this.body()?.code?.toString() ?: this.code().toString(),
    this.body()?.message ?: this.message(),
    when(tokenType) {
        TokenType.NFB -> ""
        else -> ""
    },
    requestUrl = this.raw().request.url.toString(),
    tag = this.raw().request.tag(RequestTag::class.java)
)

/**
 * The OB body code is already a string, so it is used as is.
 */
fun <T> Response<OBHttpResult<T>>.createSdkExceptionByOB() = SdkException(
    this.body()?.code ?: this.code().toString(),
    this.body()?.message ?: this.message(),
    PlatformIdentifier.OB.description,
    requestUrl = this.raw().request.url.toString(),
    tag = this.raw().request.tag(RequestTag::class.java)
)

/**
 * Builds the exception from the HTTP status alone. The platform text comes from the identifier,
 * except for FB, where tokenType chooses it. emitOrThrowException uses this as its fallback.
 */
fun <T> Response<T>.createSdkExceptionByPlatformIdentifier(platformIdentifier: PlatformIdentifier, tokenType: TokenType) = SdkException(
    this.code().toString(),
    this.message(),
    when(platformIdentifier) {
        PlatformIdentifier.FB -> when(tokenType) {
            TokenType.NFB -> ""
            else -> ""
        }
        else -> platformIdentifier.description
    },
    requestUrl = this.raw().request.url.toString(),
    tag = this.raw().request.tag(RequestTag::class.java)
)

/**
 * The App body code decides the outcome. 10000 passes data to block. Expired-token codes and 20006
 * notify App. 272 does nothing, 1001 only logs, and 40002 shows a toast. Every other code throws.
 * Apart from 10000, none of these branches calls block.
 */
inline fun <reified T> Response<AppHttpResult<T>>.emitByAppHttpResult(
    platformIdentifier: PlatformIdentifier = PlatformIdentifier.APP,
    block: (T) -> Unit
) {
    // Captured before the try so the finally block can close it even when the try throws.
    val responseBody = this.errorBody()
    try {
        val apiResponse = this.body()
        val errorResponse = this.errorBody()
        if (this.isSuccessful) {
            // A null body becomes -1 so the when can still run. It reaches the else branch and
            // throws, unless tokenHasExpiredCodeList holds -1.
            val code = apiResponse?.code() ?: -1
            when (code) {
                10000 -> {
                    val data = apiResponse?.data ?: createDefaultValue()
                    block.invoke(data as T)
                }

                in ApiStatus.tokenHasExpiredCodeList -> {
                    // Passes the HTTP reason phrase, not the body message, and neither throws nor
                    // calls block.
                    App.get().reLogin(code, this.message())
                }

                20006 -> {
                    // 如果 apiResponse 为空，使用默认维护消息
                    val defaultMaintainMessage =
                        App.context.getString(R.string.sdk_system_is_under_maintenance)
                    // Falls back to the string resource when the message is missing or blank.
                    val maintainMessage = apiResponse?.message?.takeIf { it.isNotBlank() } ?: defaultMaintainMessage
                    // 提取维护时间段，以 " - " 连接
                    val formattedMessage = Regex("").findAll(maintainMessage)
                        .map { it.value }
                        .joinToString(" - ")
                    // The caller's platformIdentifier decides which platform is reported as under
                    // maintenance.
                    App.get().notifyAppCatchUnderMaintenanceStatus(
                        platformIdentifier,
                        formattedMessage
                    )
                }

                272 -> {}
                1001 -> Timber.tag("").d("[1001]上传日志失败: ${apiResponse?.message}")
                40002 -> {
                    toast(App.context.getString(R.string.sdk_illegal_ip))
                }

                else -> {
                    // Any unlisted business code reaches the caller as an exception, even though
                    // the HTTP call succeeded.
                    throw this.createSdkExceptionByApp()
                }
            }
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    this.createSdkExceptionByApp()
                } else {
                    // GsonUtils returning null falls back to the builder. So does
                    // readErrorBodyBounded returning null, when the body is over 1 MiB or the read
                    // failed.
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: this.createSdkExceptionByApp()
                }
                throw exception
            } else {
                throw this.createSdkExceptionByApp()
            }
        }
    } finally {
        // Each close sits in its own try. One failing close then does not skip the other, and an
        // exception from a close cannot replace the exception already thrown from the try.
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

/**
 * There is no business code, so any 2xx passes the body straight on. On an HTTP error, a code of
 * 50044 or an expired-token code calls reLogin instead of throwing.
 */
inline fun <reified T> Response<T>.emitByBTIHttpResult(block: (T) -> Unit) {
    val responseBody = this.errorBody()
    try {
        var apiResponse = this.body()
        val errorResponse = this.errorBody()
        if (this.isSuccessful) {
            block((apiResponse ?: createDefaultValue<T>()) as T)
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    // An empty or unreadable error body throws here at once, so the reLogin codes
                    // below are checked only for a parsed body or the Gson fallback.
                    throw this.createSdkExceptionByBTi()
                } else {
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: this.createSdkExceptionByBTi()
                }
                // When Gson returns null, the fallback carries the HTTP status, so the status
                // itself is matched against these codes.
                when (exception.code()) {
                    50044 -> {
                        App.get().reLogin(exception.code(), exception.message)
                    }
                    in ApiStatus.tokenHasExpiredCodeList -> {
                        App.get()
                            .reLogin(exception.code(), exception.message)
                    }
                    else -> {
                        throw exception
                    }
                }
            } else {
                throw this.createSdkExceptionByBTi()
            }
        }
    } finally {
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

inline fun <reified T> Response<FBHttpResult<T>>.emitByFBHttpResult(tokenType: TokenType,
    block: (T) -> Unit
) {
    val responseBody = this.errorBody()
    try {
        val apiResponse = this.body()
        val errorResponse = this.errorBody()
        if (this.isSuccessful) {
            // Only code 0 is success. A null body makes the subject null, which falls to else and
            // throws.
            when (apiResponse?.code) {
                0 -> {
                    block((apiResponse.data ?: createDefaultValue<T>()) as T)
                }
                else -> {
                    throw this.createSdkExceptionByFB(tokenType)
                }
            }
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    this.createSdkExceptionByFB(tokenType)
                } else {
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: this.createSdkExceptionByFB(tokenType)
                }
                throw exception
            } else {
                throw this.createSdkExceptionByFB(tokenType)
            }
        }
    } finally {
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

inline fun <reified T> Response<NIMHttpResult<T>>.emitByNIMHttpResult(block: (T) -> Unit) {
    val responseBody = this.errorBody()
    try {
        val apiResponse = this.body()
        val errorResponse = this.errorBody()

        if (this.isSuccessful) {
            // A null body or isSuccess == false both throw.
            when (apiResponse?.isSuccess) {
                true -> {
                    block((apiResponse.data ?: createDefaultValue<T>()) as T)
                }
                else -> {
                    // Built inline with only a code and a message, so this exception carries no
                    // platform, URL or tag.
                    throw SdkException(
                        apiResponse?.code ?: this.code().toString(),
                        apiResponse?.message ?: this.message()
                    )
                }
            }
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    // Uses the HTTP status and reason phrase, since there is no NIM builder.
                    SdkException(this.code().toString(), this.message())
                } else {
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: SdkException(this.code().toString(), this.message())
                }
                throw exception
            } else {
                throw SdkException(this.code().toString(), this.message())
            }
        }
    } finally {
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

inline fun <reified T> Response<OBHttpResult<T>>.emitByOBHttpResult(block: (T) -> Unit) {
    val responseBody = this.errorBody()
    try {
        val apiResponse = this.body()
        val errorResponse = this.errorBody()

        if (this.isSuccessful) {
            // "polling.swallowed" neither calls block nor throws. "0000000" is the only code that
            // passes data on.
            when {
                //ignore polling.swallowed
                "polling.swallowed" == apiResponse?.code -> {}
                "0000000" == apiResponse?.code -> {
                    block((apiResponse.data ?: createDefaultValue<T>()) as T)
                }
                else -> {
                    throw this.createSdkExceptionByOB()
                }
            }
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    this.createSdkExceptionByOB()
                } else {
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: this.createSdkExceptionByOB()
                }
                throw exception
            } else {
                throw this.createSdkExceptionByOB()
            }
        }
    } finally {
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

/**
 * Hands the whole Response to block instead of its data, so T need not be reified and no default
 * value is built. There is no "polling.swallowed" case here, so that code throws.
 */
inline fun <T> Response<OBHttpResult<T>>.emitByOBHttpResult2(block: (Response<OBHttpResult<T>>) -> Unit) {
    val responseBody = this.errorBody()
    // Both values come from the same errorBody() call. responseBody exists only to be closed in
    // finally.
    val errorResponse = this.errorBody()
    try {
        val apiResponse = this.body()

        if (this.isSuccessful) {
            when {
                "0000000" == apiResponse?.code -> {
                    block(this)
                }
                else -> {
                    throw this.createSdkExceptionByOB()
                }
            }
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    this.createSdkExceptionByOB()
                } else {
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: this.createSdkExceptionByOB()
                }
                throw exception
            } else {
                throw this.createSdkExceptionByOB()
            }
        }
    } finally {
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

/**
 * Has no business-code check. Any 2xx passes the body, or an empty collection, and error bodies
 * are handled as in the other emitters.
 */
inline fun <reified T> Response<T>.emitOrThrowException(platformIdentifier: PlatformIdentifier,
                                                        tokenType: TokenType = TokenType.DEFAULT,
    block: (T) -> Unit
) {
    val responseBody = this.errorBody()
    try {
        val errorResponse = this.errorBody()
        if (this.isSuccessful) {
            val data = this.body() ?: createDefaultValue()
            // The cast is checked before block runs, so a null default for a non-collection T is
            // handled here rather than inside block.
            data as T
            block(data)
        } else {
            if (errorResponse != null) {
                val responseBodyStr = errorResponse.readErrorBodyBounded()
                val exception = if (responseBodyStr.isNullOrEmpty()) {
                    this.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    GsonUtils.fromJson(responseBodyStr, SdkException::class.java) ?: this.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                throw exception
            } else {
                throw this.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
            }
        }
    } finally {
        try {
            this.raw().body?.close()
        } catch (_: Exception) {}
        try {
            responseBody?.close()
        } catch (_: Exception) {}
    }
}

/**
 * Delegates to ExceptionHandle with the application context, so callers always receive an
 * SdkException.
 */
fun Throwable.getErrorException(): SdkException {
    return ExceptionHandle.handleException(App.context, this)
}

/**
 * 1 shl 20 is 1,048,576 bytes.
 */
private const val MAX_ERROR_BODY_BYTES = 1L shl 20 // 1 MiB

/**
 * request(n) returns true only when at least n bytes can be buffered. Asking for one byte over the
 * limit is therefore true only when the body is too large. For example, a 2 MiB body returns null,
 * while a 500-byte body is read with string(). Any Throwable during the read also yields null.
 */
fun ResponseBody.readErrorBodyBounded(): String? = try {
    val s = source()
    if (s.request(MAX_ERROR_BODY_BYTES + 1)) {
        // body 超限，不解析业务字段，由调用方走 fallback 构造默认异常
        null
    } else {
        string()
    }
} catch (_: Throwable) {
    null
}

fun runOnUiThread(block: () -> Unit) {
    // On the main thread the block runs at once. Otherwise it is posted and runs later, so callers
    // cannot rely on it having finished when this returns.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block.invoke()
        return
    }
    Handler(Looper.getMainLooper()).post {
        block.invoke()
    }
}

/**
 * Catches Exception only, so Errors still propagate. The message is used only as text in the log
 * line.
 */
fun tryCatchAll(message: String = "", action: () -> Unit) {
    try {
        action.invoke()
    } catch (e: Exception) {
        Timber.e("Failed to $message. ${e.message}")
        e.printStackTrace()
    }
}

/**
 * Like tryCatchAll, but only prints the stack trace and sends nothing to Timber.
 */
fun tryCatchAllWithLog(message: String = "", action: () -> Unit) {
    try {
        action.invoke()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun tryCatchAllWithReturn(message: String = "", action: () -> String): String {
    try {
        return action.invoke()
    } catch (e: Exception) {
        Timber.e("Failed to $message. ${e.message}")
        e.printStackTrace()
    }
    // Failure returns "", so callers cannot tell a failure from an action that returned "".
    return ""
}

/**
 * The bodies are closed in finally, after block, even when block throws.
 */
inline fun <T : Any> ApiResponse<T>.useApiResponse(block: (ApiResponse<T>) -> Unit) {
    try {
        block(this)
    } finally {
        // Keeps the Success or Error value only when it casts to a Retrofit Response. Any other
        // value, or an exception from reading it, leaves r null and nothing is closed.
        val r = when (this) {
            is ApiResponse.Success<T> -> try {
                this.b() as? Response<*> //统一的Response<*>类型
            } catch (_: Exception) {
                null
            }
            is ApiResponse.Failure.Error -> try {
                this.a() as? Response<*> //统一的Response<*>类型
            } catch (_: Exception) {
                null
            }
            is ApiResponse.Failure.Exception -> null //异常情况无需关闭资源
        }
        if (r != null) {
            // Taken before the raw body is closed, so both are available for closing.
            val rb = r.errorBody()
            try {
                r.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                rb?.close()
            } catch (_: Exception) {
            }
        }
    }
}

/**
 * A null receiver returns without calling block.
 */
inline fun <T> Response<T>?.useResponse(block: (Response<T>) -> Unit) {
    val r = this ?: return
    // Captured before block runs, so finally closes the same error body that block may have read.
    val rb = r.errorBody()
    try {
        block(r)
    } finally {
        try {
            r.raw().body?.close()
        } catch (_: Exception) {
        }
        try {
            rb?.close()
        } catch (_: Exception) {
        }
    }
}
