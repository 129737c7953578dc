/*
 * Fetches the header configuration for one platform, caches it in the repository and emits it into
 * the collecting flow. Only IM makes a network call, while APP emits null and any other identifier
 * emits nothing. A failed HTTP response is turned into a thrown SdkException. A successful one is
 * handled by the code in its body: only 10000 saves and emits data, some codes cause app-level
 * side effects, and unknown codes throw.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import com.welvarix.sport.sdk.core.network.entities.uiModels.ProductUiModel
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.toast
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import timber.log.Timber

internal suspend fun FlowCollector<List<IMHeaders>?>.emitHeadersConfig(identifier: PlatformIdentifier, helper: AppConfigHelper) {
    val service = when (identifier) {
        PlatformIdentifier.IM -> {
            helper.apiAESConverterService.fetchIMHeadersConfigFromServer("${helper.getCommonBaseUrl()}v1/im/events/getWebImSportConfig", tag = RequestTag("APP"))
        }

        PlatformIdentifier.APP -> {
            // The collector gets null here, which is distinct from the empty list a successful
            // fetch with no data would emit.
            return emit(null)
        }

        else -> {
            return
        }
    }

    // If the service call returned null, the flow completes without emitting.
    service?.let { response ->
        var errorBody: ResponseBody? = null
        try {
            errorBody = response.errorBody()
            val result = response.body()
            errorBody = response.errorBody()
            // The error body is parsed as an SdkException JSON, and createSdkExceptionByApp is the
            // fallback when the body is missing, empty or unparseable.
            if (!response.isSuccessful) {
                if (errorBody != null) {
                    val errorMsg = errorBody.readErrorBodyBounded()
                    if (errorMsg.isNullOrEmpty()) {
                        throw response.createSdkExceptionByApp()
                    } else {
                        val sdkException = GsonUtils.fromJson(
                            errorMsg, SdkException::class.java
                        )
                        if (sdkException == null) {
                            throw response.createSdkExceptionByApp()
                        } else {
                            throw sdkException
                        }
                    }
                } else {
                    throw response.createSdkExceptionByApp()
                }
            } else {
                // A missing result gives -1, which reaches the else branch and throws.
                when (val code = result?.code() ?: -1) {
                    10000 -> { // success
                        // Null data is stored and emitted as an empty list, so the cache always
                        // gets a value on success.
                        val data = result?.data ?: listOf()
                        helper.repository.saveHeaders(
                            identifier,
                            product = ProductUiModel(
                                im = ProductUiModel.IM(headers = data),
                                platformIdentifier = PlatformIdentifier.IM
                            )
                        )
                        emit(data)
                    }

                    in ApiStatus.tokenHasExpiredCodeList -> {
                        // The re-login is started and nothing is emitted, so the collector sees
                        // the flow finish empty.
                        App.get().reLogin(code, response.message())
                        return@let
                    }

                    40002 -> {
                        toast(App.context.getString(R.string.sdk_illegal_ip))
                    }

                    20006 -> {
                        App.get().notifyAppCatchUnderMaintenanceStatus(
                            PlatformIdentifier.APP, Regex("").findAll(
                                result?.message?.takeIf { msg -> msg.isNotBlank() }
                                    ?: App.context.getString(R.string.sdk_system_is_under_maintenance)
                            ).map { match -> match.value }.joinToString(" - ")
                        )
                    }

                    1001 -> {
                        Timber.tag("").d("[1001]上传日志失败: ${result?.message}")
                    }

                    // This code ends the call silently, with no emission, side effect or
                    // exception.
                    272 -> {
                        return@let
                    }

                    else -> {
                        throw response.createSdkExceptionByApp()
                    }
                }
            }
        } finally {
            // Exceptions from closing are swallowed so they cannot replace an exception already
            // thrown from the try block.
            try {
                response.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                errorBody?.close()
            } catch (_: Exception) {
            }
        }
    }
}
