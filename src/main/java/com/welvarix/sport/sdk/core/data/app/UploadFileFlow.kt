/*
 * Uploads one file as multipart form data to the product base URL's upload endpoint and emits the
 * parsed response body to the caller's flow collector. The access token for the APP platform is
 * sent as a form field next to the file. If the service call yields null, the method returns with
 * nothing emitted. A non-successful HTTP response becomes a thrown SdkException, preferring one
 * parsed from the error body's JSON. The response and error bodies are closed in the finally block
 * whether the method emits or throws.
 */
package com.welvarix.sport.sdk.core.data.app

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.BaseUrlType
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByPlatformIdentifier
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils

import java.io.File

import kotlinx.coroutines.flow.FlowCollector

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class UploadFileFlow(
    private val file: File,
    private val helper: AppConfigHelper
) {

    suspend fun invoke(collector: FlowCollector<AppHttpResult<Any>>) {
        // The media type is always image/jpeg, whatever the file's real content is.
        val requestFile = file.asRequestBody("image/jpeg".toMediaType())
        val fileKey = "file"
        val body = MultipartBody.Part.createFormData(fileKey, file.name, requestFile)
        val accessToken = helper.repository.getAuthorizationCode(PlatformIdentifier.APP)
        // A null authorization code is sent as an empty "token" field rather than leaving the
        // field out.
        val requestBody = MultipartBody.Builder()
            .addPart(body)
            .addFormDataPart("token", accessToken ?: "")
            .addFormDataPart(fileKey, file.name, requestFile)
            .build()
        val responseBody = helper.apiAESConverterService.uploadFile(
            "${App.getBaseUrl(BaseUrlType.PRODUCT)}qy/v1/uploadFile",
            requestBody,
            RequestTag("APP")
        ) ?: return
        val platformIdentifier = PlatformIdentifier.APP
        val tokenType = TokenType.DEFAULT
        // The error body is captured before the try so the finally block can close it even when
        // the try throws.
        val errorBody = responseBody.errorBody()
        try {
            val responseErrorBody = responseBody.errorBody()
            if (!responseBody.isSuccessful) {
                if (responseErrorBody == null) {
                    throw responseBody.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
                val errorText = responseErrorBody.readErrorBodyBounded()
                // The generic exception is built instead when the error text is null or empty, or
                // when Gson returns null for it.
                throw if (!errorText.isNullOrEmpty()) {
                    GsonUtils.fromJson(errorText, SdkException::class.java)
                        ?: responseBody.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                } else {
                    responseBody.createSdkExceptionByPlatformIdentifier(platformIdentifier, tokenType)
                }
            }
            // A missing body is passed on as null
            @Suppress("UNCHECKED_CAST")
            val nullableCollector = collector as FlowCollector<AppHttpResult<Any>?>
            nullableCollector.emit(responseBody.body())
        } finally {
            try {
                // Close failures are swallowed so they cannot replace the exception or result that
                // is already in flight.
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
