/*
 * Wires ApiInspector into the app: init registers it with the Application, and the interceptor
 * getter lazily installs a log transformer showing decrypted envelopes, falling back to the raw
 * body, before creating one shared interceptor.
 */
package com.norvonor.runtime.components.network

import android.app.Application
import com.mt.apiinspector.ApiInspector
import okhttp3.Interceptor

object ApiInspectorSupport {

    private val interceptorLazy: Lazy<Interceptor> = lazy {
        // 在 ApiInspector 中展示解密后的报文，无法解密时展示原文
        ApiInspector.setLogTransformer { body ->
            MainApiPayloadDecryptor.decryptEnvelope(body) ?: body
        }
        ApiInspector.createInterceptor()
    }

    @JvmStatic
    fun init(application: Application) {
        ApiInspector.init(application)
    }

    val interceptor: Interceptor
        get() = interceptorLazy.value
}
