/*
 * Adapts the shared token-verification flow of VerifyTokenInterceptor to the BTI platform by
 * overriding its hooks. These decide, from the status code and body text, whether a token has
 * expired, a call succeeded, the site is under maintenance or the IP is refused, and they attach
 * or fetch the authorization value. Body checks are plain substring matches on the text returned
 * by peekResponseBodyForInspection. The one exception is the final error mapping, which parses
 * BTIErrorHttpResult with Gson. Every failure path is rewritten by buildSdkExceptionResponse into
 * a synthetic OkHttp Response whose JSON body is the serialized SdkException, so errors arrive as
 * responses rather than thrown exceptions.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.bti.model.BTIErrorHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

class BTITokenInterceptor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource
) : VerifyTokenInterceptor(
    localTokenDataSource,
    PlatformIdentifier.BTI
) {

    /**
     * A 404 counts as an expired token whatever the body says; any other status is judged only by
     * the body markers in invalidToken.
     */
    override fun checkIfTokenExpired(response: Response): Boolean {
        return if (response.code == 404) {
            true
        } else {
            invalidToken(response.peekResponseBodyForInspection())
        }
    }

    /**
     * Success needs both status 200 and a non-empty body that does not contain the HTML doctype
     * text, so a 200 carrying an HTML page is not success; this match is case-sensitive.
     */
    override fun isSuccessful(response: Response): Boolean {
        return response.code == 200 && isSuccessful(
            response.peekResponseBodyForInspection()
        )
    }

    private fun isSuccessful(bodyString: String?): Boolean {
        return !bodyString.isNullOrEmpty() && !bodyString.contains("DOCTYPE html")
    }

    private fun isForbidden(bodyString: String?): Boolean {
        return !bodyString.isNullOrEmpty() &&
                (bodyString.contains("Forbidden") || bodyString.contains("访问受到限制"))
    }

    /**
     * Unlike isSuccessful, both markers here are matched ignoring case, and both must be present.
     */
    private fun isUnderMaintenanceStatus(bodyString: String?): Boolean {
        // 维护页面为HTML内容
        return !bodyString.isNullOrEmpty() &&
                bodyString.contains("DOCTYPE html", ignoreCase = true) &&
                bodyString.contains("Under Maintenance", ignoreCase = true)
    }

    /**
     * Works on raw text, so each code must appear as "ErrorCode": followed directly by the number
     * and a comma: {"ErrorCode":1500,"Msg":"x"} matches, while {"ErrorCode": 1500} or an ErrorCode
     * that is the last field does not. Null or empty bodies never match.
     */
    private fun invalidToken(bodyString: String?): Boolean {
        return !bodyString.isNullOrEmpty() && (
                bodyString.contains("ErrorCode\":1500,") ||
                        bodyString.contains("ErrorCode\":1501,") ||
                bodyString.contains("ErrorCode\":1502,") ||
                bodyString.contains("ErrorCode\":1503,") ||
                bodyString.contains("ErrorCode\":1504,") ||
                bodyString.contains("ErrorCode\":1505,") ||
                bodyString.contains("ErrorCode\":1000,") ||
                bodyString.contains("ErrorCode\":1001,") ||
                bodyString.contains("ErrorCode\":1002,") ||
                bodyString.contains("ErrorCode\":1003,") ||
                bodyString.contains("Authorization token is expired")
                )
    }

    /**
     * The body is the Gson JSON of sdkException, and the message is "[code]" followed by
     * localizedMessage, falling back to message and then to the unknown-error string.
     */
    private fun buildSdkExceptionResponse(request: Request, code: Int, sdkException: SdkException): Response {
        val jsonString = GsonUtils.toJson(sdkException)
        val okHttpResponseBody =
            jsonString.toResponseBody("application/json".toMediaType())
        // 异常根据不同的异常得到不同的错误信息
        var errorMsg = App.context.getString(R.string.sdk_unknown_error)
        // Codes that are zero, negative or inside 200..300 become 9999, so the synthetic response
        // never carries a success-range status: 40002 stays 40002, while 250 or 0 becomes 9999.
        val responseStatusCode = if (code > 0 && !(200..300).contains(code)) code else 9999
        sdkException.localizedMessage?.also {
            errorMsg = it
        } ?: sdkException.message?.also {
            errorMsg = it
        }
        return Response.Builder()
            .request(request)
            .message("[$code]$errorMsg") // 代表请求处理失败的原因
            .protocol(Protocol.HTTP_2)
            .body(okHttpResponseBody)
            .code(responseStatusCode)
            .build()
    }

    /**
     * addHeader appends rather than replaces, so an authorization header already on the request is
     * kept alongside the new value.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request {
        return request.newBuilder()
            .addHeader(
                "authorization",
                auth
            )
            .build()
    }

    /**
     * The checks run in a fixed order, and the first match wins. A null body gives null. An empty
     * body with a positive status maps through ExceptionHandle.getHttpErrorMessage, giving null
     * when that returns no message. A forbidden marker gives code 40002. Otherwise, a body that
     * parses to BTIErrorHttpResult with a non-null ErrorCode gives a response carrying that code.
     * Parse failures, including HTML bodies, are logged and yield null.
     */
    override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? {
        try {
            val responseString = response.peekResponseBodyForInspection()
            if (responseString == null) {
                return null
            }

            // 有错误码才满足条件
            if (responseString.isEmpty() && response.code > 0) {
                val message = ExceptionHandle.getHttpErrorMessage(response.code)
                return if (message == null) {
                    null
                } else {
                    buildSdkExceptionResponse(
                        request,
                        code = response.code,
                        SdkException(
                            code = response.code.toString(),
                            message = message,
                            requestUrl = request.url.toString()
                        )
                    )
                }
            }
            if (isForbidden(responseString)) {
                return buildSdkExceptionResponse(
                    request,
                    code = 40002,
                    SdkException(
                        code = "40002",
                        message = App.context.getString(R.string.sdk_illegal_ip),
                        requestUrl = request.url.toString()
                    )
                )
            }
            try {
                val httpResult: BTIErrorHttpResult? = GsonUtils.fromJson(
                    responseString,
                    BTIErrorHttpResult::class.java
                )
                if (httpResult != null && httpResult.ErrorCode != null) {
                    // 异常API：返回给接收请求方新的响应体
                    val requestTag = request.tag(RequestTag::class.java)
                    val sdkException = SdkExceptionFactory.BTI.createSdkException(
                        httpResult,
                        httpUrl = request.url,
                        requestTag
                    )
                    // For example, ErrorCode 1500 becomes both the message prefix "[1500]" and,
                    // being above 300, the response status.
                    return buildSdkExceptionResponse(
                        request,
                        httpResult.ErrorCode!!,
                        sdkException
                    )
                }
            } catch (e: Exception) {
                Timber.e("Failed to . ${e.message}")
                e.printStackTrace()
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Only a 200 whose body is the HTML maintenance page qualifies. The result pairs BTI with a
     * null second element and a synthetic 20006 response whose SdkException carries the request's
     * RequestTag.
     */
    override fun checkIfUnderMaintenanceStatus(request: Request, response: Response): Triple<PlatformIdentifier, String?, Response>? {
        val responseBody = response.peekResponseBodyForInspection()
        if (response.code == 200 && isUnderMaintenanceStatus(responseBody)) {
            val tag = request.tag(RequestTag::class.java)
            return Triple(
                PlatformIdentifier.BTI,
                null,
                buildSdkExceptionResponse(
                    request,
                    code = 20006,
                    SdkException(
                        code = "20006",
                        message = "" + App.context
                            .getString(R.string.sdk_system_is_under_maintenance),
                        requestUrl = request.url.toString(),
                        tag = tag
                    )
                )
            )
        }
        return null
    }

    /**
     * Rebuilds the request with the stored BTI authorization value in the "authorization" header;
     * method and body are reapplied unchanged.
     */
    override fun createNewRequest(request: Request): Request {
        val builder = request.newBuilder()
        val token = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.BTI)
        // /v1/auth请求时，无需携带token
        if (token.toString().isNotEmpty() && !request.url.toString().contains("v1/auth")) {
            builder.addHeader("authorization", token)
        }
        val newRequest = builder
            .method(request.method, request.body)
            .build()
        return newRequest
    }

    @Throws(SdkException::class)
    override fun fetchAuthorizationCodeFromAppServiceSync(
        url: HttpUrl,
        tokenType: TokenType
    ): String? {
        // When App.internalApis is set, it supplies the code without using the URL; otherwise
        // App.get().getAuthUrlSync resolves it from the URL. A null or empty result becomes null,
        // and the debug log prints "***" instead of the value.
        val authorizationCode = if (App.internalApis != null) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                PlatformIdentifier.BTI,
                tokenType
            )
        } else {
            App.get().getAuthUrlSync(
                PlatformIdentifier.BTI,
                url,
                tokenType
            )
        }
        if (authorizationCode.isNullOrEmpty()) {
            return null
        }
        if (App.get().isDebugMode) {
            Timber.tag("").d(
                "" + !App.get().isLoggedIn() + "): ***"
            )
        }
        return authorizationCode
    }

}
