/*
 * IM-platform hooks for VerifyTokenInterceptor. A response counts as an expired token on HTTP 404
 * or when its body holds "StatusCode":102, and as successful when the body holds "StatusCode":100.
 * Outgoing requests get the x-token header plus sport headers taken from the companion headers
 * list, which is loaded lazily from user storage under "im_headers". Error bodies are turned into
 * synthetic responses whose body is the JSON of an SdkException. Auth codes come from internalApis
 * or the App, and are then confirmed against the service locator.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.R
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.common.SdkExceptionFactory
import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.entities.response.IMHeaders
import com.welvarix.sport.sdk.core.network.exception.ExceptionHandle
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import java.util.Random
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import timber.log.Timber

/**
 * The same data source goes to the base class and is read here in createNewRequest for the cached
 * IM token.
 */
class IMTokenInterceptor(private val localTokenDataSource: LocalAuthorizationCodeDataSource) :
    VerifyTokenInterceptor(localTokenDataSource, PlatformIdentifier.IM) {

    /**
     * A null or empty peeked body is never treated as expired.
     */
    override fun checkIfTokenExpired(response: Response): Boolean {
        // A code of 404 counts as an expired token without reading the body.
        return if(response.code == 404) true
        else response.peekResponseBodyForInspection().checkIfTokenExpired()
    }

    override fun isSuccessful(response: Response): Boolean {
        val responseText = response.peekResponseBodyWithTruncation()
        // A truncated body cannot be matched reliably, so success then rests on code being 200
        // alone.
        if (responseText.truncated) {
            return response.code == 200
        }
        return responseText.text.isSuccessful()
    }

    private fun String?.checkIfTokenExpired(): Boolean {
        return this != null && isNotEmpty() && invalidToken()
    }

    private fun String?.isSuccessful(): Boolean {
        return this != null && isNotEmpty() && (contains("\"StatusCode\":100") || contains("\"StatusCode\":100"))
    }

    /**
     * The message always keeps the original code even when the status is replaced. Code 40002
     * gives status 40002 and message "[40002]…", while code 250 gives status 9999 and message
     * "[250]…". The text falls back from localizedMessage to message to sdk_unknown_error.
     */
    private fun Request.buildSdkExceptionResponse(code: Int, sdkException: SdkException): Response {
        val body = GsonUtils.toJson(sdkException).toResponseBody("json".toMediaTypeOrNull())
        // Codes that are not positive or fall in 200..300 are reported as 9999
        val responseCode = if (code > 0 && (code < 200 || code >= 301)) code else 9999
        val unknownError = App.context.getString(R.string.sdk_unknown_error)
        val message = sdkException.localizedMessage ?: sdkException.message ?: unknownError
        return Response.Builder().request(this)
            .message("[$code]$message")
            .protocol(Protocol.HTTP_2)
            .body(body)
            .code(responseCode)
            .build()
    }

    /**
     * header() replaces any existing x-token, but addHeader appends x-lang, so a request that
     * already carries x-lang ends up with two.
     */
    override fun buildRequestWithCookie(request: Request, auth: String): Request {
        val builder = request.newBuilder().apply {
            header("x-token", auth)
            addHeader("x-lang", "hans")
        }
        val referer = request.header("referer")
        if (!referer.isNullOrEmpty()) {
            builder.header("referer", referer)
        }

        // Add sport-specific headers based on the request tag
        val requestTag = request.tag(RequestTag::class.java)
        // The tag name is read as a numeric sport id. With no tag or an empty name, no sport
        // headers are added.
        val type = requestTag?.name ?: ""
        if (type.isNotEmpty()) {
            // Id 999 gets only x-platform 3. Any other id is looked up by sportId, and no match
            // adds nothing.
            if (999 == type.toInt()) {
                builder.addHeader("x-platform", "3")
            } else {
                // The first access to headers may read from storage.
                val selectedHeader = headers.find { it.sportId == type.toInt() }
                if (selectedHeader != null) {
                    builder.addHeader("x-oddsTemp", selectedHeader.headers.xOddsTemp.toString())
                    builder.addHeader("x-oddsTempBetType", selectedHeader.headers.xOddsTempBetType.toString())
                    builder.addHeader("x-platform", selectedHeader.headers.xPlatform.toString())
                }
            }
        }

        return builder.build()
    }

    /**
     * A null result means the response is left as it is. A non-null result is a replacement
     * response carrying a serialized SdkException.
     */
    override fun buildResponseWithSdkExceptionOrNull(request: Request, response: Response): Response? {
        try {
            val bodyString = response.peekResponseBodyForInspection()
            // With an empty body, only an HTTP code that ExceptionHandle maps to a message
            // produces a replacement.
            if (bodyString.isNullOrEmpty()) {
                if (response.code > 0) {
                    val msg = ExceptionHandle.getHttpErrorMessage(response.code)
                    if (msg != null) {
                        return request.buildSdkExceptionResponse(response.code, SdkException(response.code.toString(), msg, requestUrl = request.url.toString()))
                    }
                }
                return null
            }
            // This check runs before any StatusCode parsing, so a 403, or a body with
            // "StatusCode":710, always becomes 40002, even if it also holds StatusCode 102.
            if (response.code == 403 || bodyString.isForbidden()) {
                return request.buildSdkExceptionResponse(
                    40002,
                    SdkException("40002", App.context.getString(R.string.sdk_illegal_ip), requestUrl = request.url.toString())
                )
            } else {
                // The key has no leading quote, and only its first occurrence in the body is used.
                val key = "StatusCode\":"
                val index = bodyString.indexOf(key)
                if (index == -1) {
                    return null
                }
                val startIndex = index + key.length
                // Takes the run of digits right after the key. For {"StatusCode":105,...}
                // this gives "105". No digits there gives an empty code, which returns null.
                val code = bodyString.substring(startIndex).trimStart().takeWhile { it.isDigit() }
                if (code.isEmpty()) {
                    return null
                }

                // The factory may return null for codes it does not map, which leaves the response
                // untouched.
                val sdkException = SdkExceptionFactory.IM.createSdkException(
                    code.toInt(),
                    response
                ) ?: return null
                return request.buildSdkExceptionResponse(code.toInt(), sdkException)
            }
        } catch (e: Exception) {
            Timber.e("Failed to . ${e.message}")
            e.printStackTrace()
        }

        return null
    }

    private fun String?.invalidToken(): Boolean {
        return this != null && isNotEmpty() && (contains("\"StatusCode\":102") || contains("\"StatusCode\":102"))
    }

    /**
     * Matches anywhere in the body, so "Forbidden" inside any field value also counts.
     */
    private fun String?.isForbidden(): Boolean {
        return this != null
                && isNotEmpty()
                && (contains("Forbidden") || contains("访问受到限制") || contains("\"StatusCode\":710"))
    }

    /**
     * IM responses are never reported as under maintenance.
     */
    override fun checkIfUnderMaintenanceStatus(request: Request, response: Response): Triple<PlatformIdentifier, String, Response>? {
        return null
    }


    /**
     * The cached token is added only when the request has no x-token and the cache is non-empty.
     * Sport headers follow the same rules as buildRequestWithCookie.
     */
    override fun createNewRequest(request: Request): Request {
        val builder = request.newBuilder()
        //从缓存中读取authCode
        val requestAuth = request.header("x-token")
        val cachedAuth = localTokenDataSource.getAuthorizationCode(PlatformIdentifier.IM)
        if (requestAuth.isNullOrEmpty() && cachedAuth.isNotEmpty())
            builder.addHeader("x-token", cachedAuth)

        val requestTag = request.tag(RequestTag::class.java)
        val type = requestTag?.name ?: ""
        if (type.isNotEmpty()) {
            if (999 == type.toInt()) {
                builder.addHeader("x-platform", "3")
            } else {
                val selectedHeader = headers.find { it.sportId == type.toInt() }
                if (selectedHeader != null) {
                    builder.addHeader("x-oddsTemp", selectedHeader.headers.xOddsTemp.toString())
                    builder.addHeader("x-oddsTempBetType", selectedHeader.headers.xOddsTempBetType.toString())
                    builder.addHeader("x-platform", selectedHeader.headers.xPlatform.toString())
                }
            }
        }

        val url = request.url.toString()
        if (!TextUtils.isEmpty(url) && url.contains("PlaceBet")) {
            // nextInt(100) gives 0..99 and nextInt(10) gives 0..9, so the product is 0..891 and
            // x-sc falls in 1234567..1235458.
            builder.addHeader("x-sc", (Random().nextInt(100) * Random().nextInt(10) + 1234567).toString())
        }
        return builder.method(request.method, request.body).build()
    }

    /**
     * Prefers App.internalApis when set, and otherwise asks App.get(). A null or empty code is
     * returned as is. A non-empty code is returned only if the service locator's IM digest has a
     * non-null config, and otherwise the result is null.
     */
    override fun fetchAuthorizationCodeFromAppServiceSync(url: HttpUrl, tokenType: TokenType): String? {
        val internalApis = App.internalApis
        val authCode = if (internalApis != null) {
            internalApis.fetchThirdPartyAuthorizationCodeFromAppServiceSync(PlatformIdentifier.IM, tokenType)
        } else {
            App.get().getAuthUrlSync(PlatformIdentifier.IM, url, tokenType)
        }
        if (authCode.isNullOrEmpty()) return authCode
        val digest = App.serviceLocator.fetchThirdPartyAuthorizationCodeSync(PlatformIdentifier.IM, tokenType)
        return if (digest?.im?.config != null) {
            authCode
        } else null
    }

    companion object {

        /**
         * An empty list stands for "not loaded".
         */
        internal var _headers: List<IMHeaders> = ArrayList()
        val headers: List<IMHeaders>
            get() {
                // An empty cache triggers a storage read on every access, so a missing or empty
                // stored list is read again each time.
                if (_headers.isEmpty()) {
                    _headers =
                        App.storageManager.userStorage().getEntity("im_headers", object : TypeToken<List<IMHeaders>>() {}.type)
                            ?: ArrayList()
                }
                return _headers
            }
    }
}
