/*
 * Application interceptor that copies each outgoing request, lets the
 * addHeaderXForwardedForWhenDebugMode builder extension add its header, and passes the rebuilt
 * request on.
 */
package com.norvonor.runtime.components.network

import androidx.annotation.Keep
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource
import com.welvarix.sport.sdk.core.network.utils.addHeaderXForwardedForWhenDebugMode
import okhttp3.Interceptor
import okhttp3.Response

class ClientAuthInterceptor @Keep constructor(
    private val localTokenDataSource: LocalAuthorizationCodeDataSource,
    private val clientId: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.addHeaderXForwardedForWhenDebugMode()

        // Method and body are carried over unchanged, so only the headers can differ from the
        // incoming request.
        val request = builder.method(original.method, original.body).build()
        return chain.proceed(request)
    }
}
