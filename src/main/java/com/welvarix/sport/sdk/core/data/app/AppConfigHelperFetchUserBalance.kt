/*
 * Fetches the logged-in user's balance and emits it into the given flow collector as a Double.
 * Only the BTI platform makes a request; every other platform gets -1.0 straight away. A BTI
 * response goes through the same steps as the other fetches: a failed HTTP response throws, then
 * the business code picks an emit, a re-login, a log, a toast, a maintenance report or a throw.
 * The bodies are closed in finally on every path.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal suspend fun AppConfigHelper.emitUserBalance(
    platformIdentifier: PlatformIdentifier,
    flowCollector: FlowCollector<Double>
) {
    when (platformIdentifier) {
        // With no logged-in user, the template writes the text "null" as the userName query value.
        PlatformIdentifier.BTI -> apiAESConverterService.fetchBtiUserBalance(
            "${getCommonBaseUrl()}sport/v1/getBalance?userName=${repository.getLoggedInUser()?.loginName}",
            tag = RequestTag("APP")
        )

        else -> {
            // The emit happens first, and the null that follows makes ?.apply skip the response
            // handling. For non-BTI platforms, -1.0 is therefore the only value emitted.
            flowCollector.emit(-1.0)
            null
        }
    }?.apply {
        var lastResponse: AppHttpResult<Double>? = null

        try {
            lastResponse = this.body()
            val error = this.errorBody()

            // 处理错误响应
            if (!this.isSuccessful) {
                // A non-2xx response throws before any code is read. The SdkException is parsed
                // from a non-empty error body, and createSdkExceptionByApp() is the fallback.
                throw if (error == null) {
                    createSdkExceptionByApp()
                } else {
                    val exceptionJson = error.readErrorBodyBounded()
                    if (exceptionJson.isNullOrEmpty()) {
                        createSdkExceptionByApp()
                    } else {
                        GsonUtils.fromJson(exceptionJson, SdkException::class.java)
                            ?: createSdkExceptionByApp()
                    }
                }
            }

            // A missing body yields -1, which throws in the else branch unless
            // ApiStatus.tokenHasExpiredCodeList contains it.
            val code = lastResponse?.code() ?: -1
            when {
                10000 == code -> {
                    // Without data, collection types fall back to an empty instance
                    val data = lastResponse?.data ?: when {
                        List::class.java.isAssignableFrom(Double::class.java) -> emptyList<Any>() as Double
                        Set::class.java.isAssignableFrom(Double::class.java) -> emptySet<Any>() as Double
                        Map::class.java.isAssignableFrom(Double::class.java) -> emptyMap<Any, Any>() as Double
                        Collection::class.java.isAssignableFrom(Double::class.java) -> emptyList<Any>() as Double
                        else -> null
                    }
                    // A success whose body carries no balance is emitted as -1.0, the same value
                    // non-BTI platforms get, so this branch never emits null.
                    flowCollector.emit(data ?: -1.0)
                }
                ApiStatus.tokenHasExpiredCodeList.contains(code) -> {
                    // The HTTP status message, not the body message, is what reaches reLogin.
                    App.get().reLogin(code, this.message())
                }
                // This branch and the 1001, 40002 and 20006 branches emit nothing, so the
                // collector gets no value from this call.
                code == 272 -> {
                }
                1001 == code -> {
                    Timber.tag("").d("[1001]上传日志失败: ${lastResponse?.message}")
                }
                40002 == code -> {
                    App.context.getString(R.string.sdk_illegal_ip).let {
                        it.toast()
                    }
                }
                20006 == code -> {
                    // The body message is used, or the localized maintenance string when that
                    // message is blank. Non-blank groups within a match join with ":" and matches
                    // join with " - ", so groups [a, b] and [c, d] give "a:b - c:d".
                    Regex("").findAll(
                        with(App.context.getString(R.string.sdk_system_is_under_maintenance)) {
                            lastResponse?.message?.takeIf { message -> message.isNotBlank() }
                                ?: this
                        }
                    )
                        .map {
                            it.groupValues.filter { group -> group.isNotBlank() }.joinToString(":")
                        }
                        .joinToString(" - ")
                        .also { timeRange ->
                            App.get().notifyAppCatchUnderMaintenanceStatus(PlatformIdentifier.APP, timeRange)
                        }
                }
                else -> {
                    throw createSdkExceptionByApp()
                }
            }
        } finally {
            // The closes run even when the code throws or the emit is cancelled, and a close
            // failure is ignored so the original exception still propagates.
            try {
                this.raw().body?.close()
            } catch (e: Exception) {
                // Ignore close exceptions
            }
            // 关闭 error body
            try {
                this.errorBody()?.close()
            } catch (e: Exception) {
                // Ignore close exceptions
            }
        }
    }
}
