/*
 * Java-callable factory functions that wire a TrackingReporter into the OkHttp and Retrofit
 * adapter pieces. Each function wraps the reporter in a new SdkErrorReporter. The interceptor and
 * the converter factory both take the carrier as an argument, so one instance can be passed to
 * both.
 */
package com.mt.tracking.okhttp

import com.mt.tracking.TrackingReporter
import okhttp3.Interceptor
import retrofit2.Converter

object TrackingHttp {
    @JvmStatic
    fun createInterceptor(
        reporter: TrackingReporter,
        carrier: RequestContextCarrier,
    ): Interceptor = TrackingNetworkInterceptor(
        reporter = SdkErrorReporter(reporter),
        carrier = carrier,
    )

    @JvmStatic
    fun createCarrier(): RequestContextCarrier = ThreadLocalRequestContextCarrier()

    @JvmStatic
    fun createConverterFactory(
        delegate: Converter.Factory,
        reporter: TrackingReporter,
        carrier: RequestContextCarrier,
    ): Converter.Factory = TrackingResponseConverterFactory(
        delegate = delegate,
        reporter = SdkErrorReporter(reporter),
        requestContextCarrier = carrier,
    )
}
