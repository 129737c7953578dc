/*
 * SSLErrorLoggingInterceptor passes each request through unchanged. When proceed throws an
 * SSLException, or an exception whose direct cause is one, it hands the request and the exception
 * to SSLErrorHandler in a background IO job and then rethrows the same exception. The nested
 * SSLTestInterceptor throws a chosen SSL exception instead of proceeding when a URL flag or header
 * asks for it, or when the URL matches one of two path fragments.
 */
package com.welvarix.sport.sdk.core.network.interceptor

import com.welvarix.sport.sdk.core.AppScope
import com.welvarix.sport.sdk.core.network.utils.SSLErrorHandler
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLProtocolException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * SSL错误日志收集拦截器
 *
 * 这个拦截器专门用于捕获SSL相关的错误，并触发对应的错误处理流程
 * 它作为一个轻量级的拦截器，不会修改请求和响应，只关注错误处理
 */
class SSLErrorLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only the immediate cause is checked, so an SSL exception nested deeper is not handed to
        // SSLErrorHandler; the exception is rethrown in every case.
        return try {
            // 正常执行请求
            chain.proceed(request)
        } catch (e: Exception) {
            // 捕获SSL相关异常
            if (e is SSLException || e.cause is SSLException) {
                // 异步处理SSL错误
                AppScope.launchIO("handleSSLError") {
                    // Errors inside the handler are caught and logged within the background job,
                    // so they never replace the rethrown exception.
                    try {
                        SSLErrorHandler.handleSSLError(request, e)
                    } catch (error: Exception) {
                        Timber.tag("").e(error, "处理SSL错误日志时发生异常")
                    }
                }
            }

            // 重新抛出异常，让其他拦截器或调用者处理
            throw e
        }
    }

    /** 测试用拦截器：按 URL 或请求头模拟抛出 SSL 异常。 */
    class SSLTestInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (shouldSimulateSSLError(request)) {
                val errorType = getErrorType(request)
                val sslException = when (errorType) {
                    "handshake" -> SSLHandshakeException("测试SSL握手失败异常")
                    "certificate" -> SSLPeerUnverifiedException("")
                    "protocol" -> SSLProtocolException("")
                    else -> SSLException("测试通用SSL异常")
                }

                Timber.tag("").d("正在测试SSL错误处理: ${sslException.javaClass.simpleName}")

                throw sslException
            }

            return chain.proceed(request)
        }

        private fun shouldSimulateSSLError(request: Request): Boolean {
            val urlString = request.url.toString()
            if (urlString.contains("test_ssl_error=true")) {
                return true
            }
            if (request.header("X-Test-SSL-Error") == "true") {
                return true
            }
            // With no flag set, any URL containing either fragment always takes the simulated
            // failure path while this interceptor is installed.
            return urlString.contains("/getVideosPB") ||
                urlString.contains("/matchesPagePB")
        }

        /**
         * The error_type query parameter wins over the X-SSL-Error-Type header; any unmatched
         * value, including the default, produces the generic SSLException.
         */
        private fun getErrorType(request: Request): String = request.url.queryParameter("error_type")
            ?: request.header("X-SSL-Error-Type")
            ?: "default"
    }
}
