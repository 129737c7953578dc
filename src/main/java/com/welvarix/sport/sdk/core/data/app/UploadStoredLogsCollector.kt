/*
 * Posts one stored error-log request to a given domain's log upload endpoint and turns the API
 * result code into an outcome. Code 10000 marks success in the shared Ref holders and emits true.
 * Token-expiry codes trigger a re-login, 20006 reports maintenance, and 40002 shows a toast. Codes
 * 272 and 1001 return quietly, and any other code throws. HTTP failures throw an SdkException, and
 * both bodies are closed in finally.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.ApiStatus
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.request.ErrorLogInfoRequest
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByApp
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.toast

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * The caller owns uploadSuccess and successDomain. They are written only on code 10000, so after
 * invoke the caller can tell whether this domain succeeded.
 */
internal class UploadStoredLogsCollector(
    private val helper: AppConfigHelper,
    private val domain: String,
    private val request: ErrorLogInfoRequest,
    private val uploadSuccess: Ref.BooleanRef,
    private val successDomain: Ref.ObjectRef<String>,
    private val collector: FlowCollector<Boolean>
) {

    suspend fun invoke() {
        val responseBody = helper.apiAESConverterService.uploadErrorLog(
            "${domain}ued/app/uploadAppLog",
            request,
            RequestTag("APP")
        ) ?: return
        val errorBody = responseBody.errorBody()
        try {
            val value = responseBody.body()
            val responseErrorBody = responseBody.errorBody()
            if (!responseBody.isSuccessful) {
                if (responseErrorBody == null) {
                    throw responseBody.createSdkExceptionByApp()
                }
                val errorText = responseErrorBody.readErrorBodyBounded()
                throw if (!errorText.isNullOrEmpty()) {
                    GsonUtils.fromJson(errorText, SdkException::class.java)
                        ?: responseBody.createSdkExceptionByApp()
                } else {
                    responseBody.createSdkExceptionByApp()
                }
            }
            // A missing body gives -1, which matches none of the literal codes below.
            val code = value?.code() ?: -1
            if (10000 == code) {
                Timber.tag("").d("上传response: ${value?.data}")
                uploadSuccess.element = true
                successDomain.element = domain
                collector.emit(true)
                return
            } else if (ApiStatus.tokenHasExpiredCodeList.contains(code)) {
                // The HTTP status message is passed here, not the message from the response body.
                App.get().reLogin(code, responseBody.message())
                return
            } else if (272 == code) {
                return
            } else if (20006 == code) {
                val message =
                    App.context.getString(R.string.sdk_system_is_under_maintenance).let {
                        value?.message?.takeIf { text -> text.isNotBlank() } ?: it
                    }
                val time = Regex("").findAll(message).map {
                    val start = it.range.first
                    val end = it.range.last - 1
                    message.substring(start, end)
                }.joinToString(separator = " - ")
                // Notifies the app that the APP platform is under maintenance, passing along the
                // joined time text.
                App.get()
                    .notifyAppCatchUnderMaintenanceStatus(
                        PlatformIdentifier.APP,
                        time
                    )
                return
            } else if (40002 == code) {
                App.context.getString(R.string.sdk_illegal_ip).toast()
                return
            } else if (1001 == code) {
                Timber.tag("").d("[1001]上传日志失败: ${value?.message}")
                return
            } else {
                // Any unlisted code is thrown as an exception built from the HTTP response, after
                // finally has closed the bodies.
                val errInfo = responseBody.createSdkExceptionByApp()
                throw errInfo
            }
        } finally {
            try {
                // Errors on close are ignored so they do not hide the branch's own outcome.
                responseBody.raw().body?.close()
            } catch (e: Exception) {
            }
            if (errorBody != null) {
                try {
                    errorBody.close()
                } catch (e: Exception) {
                }
            }
        }
    }

}
