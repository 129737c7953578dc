package com.mt.apiinspector

import android.app.Application
import okhttp3.Interceptor
import okhttp3.Response

/**
 * ApiInspector.
 *
 * Public API:
 *   ApiInspector.init(application)
 *   ApiInspector.createInterceptor()        — OkHttp interceptor
 *   ApiInspector.setLogTransformer { log -> log }  — optional log transform hook
 */
object ApiInspector {

    private var logTransformer: ((String) -> String)? = null

    /** Initialises the inspector. Does nothing. */
    fun init(application: Application) {}

    /**
     * Returns an OkHttp [Interceptor] that passes requests through unchanged.
     */
    fun createInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request())
    }

    /**
     * Registers a transform for log strings.
     */
    fun setLogTransformer(transformer: ((String) -> String)?) {
        logTransformer = transformer
    }
}
