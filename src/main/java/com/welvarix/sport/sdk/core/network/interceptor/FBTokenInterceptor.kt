/*
 * Adapts the VerifyTokenInterceptor hooks to the FB platform, whose bodies are JSON objects with a
 * business "code" field. The file-level helpers stream-parse that field with Gson's JsonReader,
 * and the token-expiry, success, forbidden and error-mapping checks all depend on it. Error and
 * maintenance cases become synthetic OkHttp responses whose JSON body is the serialized
 * SdkException. The authorization value is looked up per TokenType taken from the request's
 * RequestTag.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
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
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.StringReader

class FBTokenInterceptor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource
) : VerifyTokenInterceptor(
    localTokenDataSource,
    PlatformIdentifier.FB
) {

    /**
     * Builds the same kind of synthetic response as the BTI variant, except that only codes inside
     * 200..300 are replaced by 9999. So 40002 stays 40002, 200 becomes 9999, and business code 8
     * becomes status 8. The message is "[code]" followed by localizedMessage, falling back to
     * message and then to the unknown-error string.
     */
    private fun buildSdkExceptionResponse(request: Request, code: Int, sdkException: SdkException): Response {
        val jsonString = GsonUtils.toJson(sdkException)
        val okHttpResponseBody =
            jsonString.toResponseBody("application/json".toMediaType())
        // 异常根据不同的异常得到不同的错误信息
        var errorMsg = App.context.getString(R.string.sdk_unknown_error)
        val responseStatusCode = if ((200..300).contains(code)) 9999 else code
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
     * A 404 alone means expired; otherwise the body's business code must be in
     * FB_TOKEN_EXPIRED_CODES.
     */
    override fun checkIfTokenExpired(response: Response): Boolean {
        return if (response.code == 404) {
            true
        } else {
            response.peekResponseBodyForInspection().isFbTokenExpiredResponse()
        }
    }

    /**
     * A truncated preview is not parsed, so success falls back to status 200 alone. An untruncated
     * body succeeds only when its business code is 0, whatever the HTTP status.
     */
    override fun isSuccessful(response: Response): Boolean {
        val preview = response.peekResponseBodyWithTruncation()
        return if (preview.truncated) {
            response.code == 200
        } else {
            preview.text.isFbSuccessfulResponse()
        }
    }

    /**
     * addHeader appends rather than replaces any existing Authorization header.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request {
        return request.newBuilder()
            .addHeader(
                "Authorization",
                auth
            )
            .build()
    }

    /**
     * The order matters. A null body gives null. An empty body with a positive status maps through
     * getHttpErrorMessage. A forbidden body gives 40002. A missing or zero business code returns
     * null before the full parse, so only non-zero codes reach FBHttpResult, and
     * SdkExceptionFactory.FB turns them into a response carrying that code. Exceptions are logged
     * and give null.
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
            if (responseString.isFbForbiddenResponse()) {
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
            // For example, {"code":0,"data":{}} stops here with null, while {"code":"14006"} goes
            // on to the Gson parse.
            val businessCode = responseString.fbBusinessCodeOrNull()
            if (businessCode == null || businessCode == 0) {
                return null
            }
            try {
                val httpResult: FBHttpResult<*>? = GsonUtils.fromJson(
                    responseString,
                    FBHttpResult::class.java
                )
                if (httpResult?.code != null) {
                    // 异常API：返回给接收请求方新的响应体
                    val requestTag = request.tag(RequestTag::class.java)
                    val sdkException = SdkExceptionFactory.FB.createSdkException(
                        httpResult,
                        httpUrl = request.url,
                        requestTag
                    )
                    return buildSdkExceptionResponse(
                        request,
                        httpResult.code,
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

    override fun checkIfUnderMaintenanceStatus(
        request: Request,
        response: Response
    ): Triple<PlatformIdentifier, String?, Response>? {
        val responseBody = response.peekResponseBodyForInspection()
        // A body that Gson cannot parse counts as not under maintenance instead of throwing.
        val fbHttpResult = responseBody?.let { bodyString ->
            try {
                GsonUtils.fromJson(
                    bodyString,
                    FBHttpResult::class.java
                )
            } catch (e: Exception) {
                null
            }
        }
        // 业务码8表示维护状态
        if (fbHttpResult?.code == 8) {
            val tag = request.tag(RequestTag::class.java)
            // Unlike BTI, the second element carries tag?.info, and the response status is the
            // business code itself, 8.
            return Triple(
                PlatformIdentifier.FB,
                tag?.info,
                buildSdkExceptionResponse(
                    request,
                    fbHttpResult.code,
                    SdkExceptionFactory.FB.createSdkException(
                        fbHttpResult,
                        request.url,
                        tag
                    )
                )
            )
        }
        return null
    }

    override fun createNewRequest(request: Request): Request {
        val builder = request.newBuilder()
        // 请求时以标签为准跟随，而非以URL为准
        val requestTag = request.tag(RequestTag::class.java)
        // A request without a RequestTag, or whose tag has no tokenType, uses TokenType.DEFAULT
        // for the token lookup.
        var tokenType = requestTag?.tokenType
        if (tokenType == null) {
            tokenType = TokenType.DEFAULT
        }
        val token = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.FB, tokenType)
        // Unlike BTI, no URL is exempt; any non-empty stored token is added.
        if (token.toString().isNotEmpty()) {
            builder.addHeader("Authorization", token)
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
        // Uses the same source choice as BTI: App.internalApis when set, otherwise getAuthUrlSync
        // with the URL. A null or empty result becomes null.
        val authorizationCode = if (App.internalApis != null) {
            App.internalApis!!.fetchThirdPartyAuthorizationCodeFromAppServiceSync(
                PlatformIdentifier.FB,
                tokenType
            )
        } else {
            App.get().getAuthUrlSync(
                PlatformIdentifier.FB,
                url,
                tokenType
            )
        }
        if (authorizationCode.isNullOrEmpty()) {
            return null
        }
        val tokenTypeDescription = if (tokenType == TokenType.NFB) "" else ""
        if (App.get().isDebugMode) {
            Timber.tag("").d(
                "" + tokenTypeDescription + "" + !App.get().isLoggedIn() + "): ***"
            )
        }
        return authorizationCode
    }
}

/**
 * Key whose value fbBusinessCodeOrNull reads as the business code.
 */
private const val FB_CODE_FIELD = "code"

private val FB_TOKEN_EXPIRED_CODES = setOf(14006, 14009, 14010)

/**
 * Returns the top-level "code" as an Int. It returns null when the text is null or blank, is not a
 * JSON object, is malformed, has content after the object, or holds no usable code. Other fields
 * are skipped unread, and a repeated "code" keeps the last value. For example,
 * {"code":"14006","msg":"x"} gives 14006, [1] gives null and {"code":true} gives null.
 */
internal fun String?.fbBusinessCodeOrNull(): Int? {
    val source = this?.takeIf { it.isNotBlank() } ?: return null
    return try {
        JsonReader(StringReader(source)).use { reader ->
            if (reader.peek() != JsonToken.BEGIN_OBJECT) return null
            var code: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == FB_CODE_FIELD) {
                    code = reader.readFbBusinessCodeOrNull()
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            // Trailing content after the object, as in {"code":0}{}, makes the whole result null.
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                null
            } else {
                code
            }
        }
    } catch (_: Exception) {
        null
    }
}

/**
 * A body is forbidden when either text marker appears anywhere in it, or when its parsed business
 * code is 5047; a null string is never forbidden.
 */
internal fun String?.isFbForbiddenResponse(): Boolean =
    this != null &&
            (contains("Forbidden") ||
                    contains("访问受到限制") ||
                    fbBusinessCodeOrNull() == 5047)

/**
 * Null, non-JSON or code-less bodies all give false, because null is not 0.
 */
internal fun String?.isFbSuccessfulResponse(): Boolean =
    fbBusinessCodeOrNull() == 0

/**
 * A null code gives false; 14009 gives true.
 */
internal fun String?.isFbTokenExpiredResponse(): Boolean =
    fbBusinessCodeOrNull()?.let { it in FB_TOKEN_EXPIRED_CODES } == true

/**
 * Numbers and strings are read as text and then converted, so 8 and "8" both give 8, while 1.5,
 * "abc" or a value beyond Int range give null. Any other token is skipped, so the caller's loop
 * can go on to the next name.
 */
private fun JsonReader.readFbBusinessCodeOrNull(): Int? {
    return when (peek()) {
        JsonToken.NUMBER,
        JsonToken.STRING -> nextString().toIntOrNull()
        else -> {
            skipValue()
            null
        }
    }
}
