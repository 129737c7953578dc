/*
 * Holds each request except the auto-login refresh call until TokenRefreshGate lets it through. It
 * then overwrites query parameters, form fields and headers that have credential names with the
 * values currently in UserStorage. A request built with a token that a concurrent refresh has
 * since replaced therefore goes out with the new one. The refresh request itself skips both the
 * wait and the rewrite, so the gate does not hold it.
 */
package com.sk.weichat.net.interceptor

import com.sk.weichat.net.TokenRefreshGate
import com.sk.weichat.storeage.UserStorage

import java.io.InterruptedIOException
import java.util.Locale

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenRefreshPauseInterceptor : Interceptor {

    private fun isAutoLoginRefreshTokenRequest(request: Request): Boolean {
        // Matches the path fragment anywhere in the full URL string, query included.
        return request.url.toString().contains("/user/login/auto/v1")
    }

    /**
     * Matches names regardless of case and is used for form fields and headers; it returns null
     * for other names, which are then left unchanged.
     */
    private fun latestCredentialValue(name: String): String? {
        val userStorage = UserStorage.storage
        return when (name.lowercase(Locale.ROOT)) {
            "access_token", "accesstoken" -> userStorage.accessToken
            "logintoken", "login_token" -> userStorage.loginToken
            "login_key", "loginkey" -> userStorage.loginKey
            "http_key", "httpkey" -> userStorage.httpKey
            else -> null
        }
    }

    /**
     * Exact-case names are used for query parameters only, so "ACCESS_TOKEN" in a URL is kept,
     * while a header with that name would be replaced.
     */
    private fun latestCredentialValues(): Map<String, String?> {
        val userStorage = UserStorage.storage
        return mapOf(
            "access_token" to userStorage.accessToken,
            "accessToken" to userStorage.accessToken,
            "httpKey" to userStorage.httpKey,
            "http_key" to userStorage.httpKey,
            "loginToken" to userStorage.loginToken,
            "login_token" to userStorage.loginToken,
            "loginKey" to userStorage.loginKey,
            "login_key" to userStorage.loginKey
        )
    }

    private fun withLatestLoginCredentials(request: Request): Request {
        var updatedRequest = request
        // Only GET queries and POST form bodies are checked here; headers are checked for every
        // method.
        when (request.method) {
            "GET" -> updatedRequest = withLatestLoginCredentialsInUrl(updatedRequest)
            "POST" -> updatedRequest = withLatestLoginCredentialsInFormBody(updatedRequest)
        }
        return withLatestLoginCredentialsInHeaders(updatedRequest)
    }

    private fun withLatestLoginCredentialsInFormBody(request: Request): Request {
        // Bodies that are not form bodies, such as JSON or multipart, pass through unchanged.
        val body = request.body as? FormBody ?: return request

        var changed = false
        val newBody = FormBody.Builder()
        // Fields are copied in order and only credential-named values are swapped; each duplicate
        // of such a name gets the stored value.
        for (i in 0 until body.size) {
            val name = body.name(i)
            val value = latestCredentialValue(name)

            if (value != null) {
                newBody.add(name, value)
                changed = true
            } else {
                // value() returns the decoded value and add() encodes it again, so untouched
                // fields keep their content.
                newBody.add(name, body.value(i))
            }
        }

        // When nothing matched, the same request object is returned and no rebuild happens.
        return if (changed) {
            request
                .newBuilder()
                .method(request.method, newBody.build())
                .build()
        } else {
            request
        }
    }

    private fun withLatestLoginCredentialsInHeaders(request: Request): Request {
        val builder = request.newBuilder()
        var changed = false
        request.headers.names().forEach { name ->
            latestCredentialValue(name)?.let {
                // header() replaces every value under that name with the single stored value.
                builder.header(name, it)
                changed = true
            }
        }
        return if (changed) builder.build() else request
    }

    private fun withLatestLoginCredentialsInUrl(request: Request): Request {
        val captureKeys = latestCredentialValues()
        // Only names present both in the URL and in the capture map are rewritten.
        val names = request.url.queryParameterNames.filter { it in captureKeys.keys }
        if (names.isEmpty()) return request

        val urlBuilder = request.url.newBuilder()
        names.forEach { name ->
            urlBuilder.removeAllQueryParameters(name)
            captureKeys[name]?.let {
                urlBuilder.addQueryParameter(name, it)
            }
        }
        return request
            .newBuilder()
            .url(urlBuilder.build())
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!isAutoLoginRefreshTokenRequest(request)) {
            try {
                // Blocks the calling thread while a token refresh is running.
                TokenRefreshGate.awaitIfRefreshing()
            } catch (e: InterruptedException) {
                // Restores the interrupt flag and rethrows as an IOException subtype with the
                // cause attached, so the call fails as an ordinary I/O error.
                Thread.currentThread().interrupt()
                throw InterruptedIOException("Interrupted while waiting for token refresh").also {
                    it.initCause(e)
                }
            }
            // Credentials are read after the wait, so they reflect any refresh that just finished.
            request = withLatestLoginCredentials(request)
        }
        return chain.proceed(request)
    }
}
