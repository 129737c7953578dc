package com.sk.weichat.net.interceptor

import android.os.SystemClock
import com.sk.weichat.net.time.TimeOffsetManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Takes a server clock sample from each response (its Date header) with the request's send and
 * receive times, so TimeOffsetManager can keep the offset between the server's clock and ours.
 */
class ServerTimeSyncInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val t1Ms = System.currentTimeMillis()
        val t1Mono = SystemClock.elapsedRealtime()
        val response = chain.proceed(chain.request())
        val serverTime = response.headers.getDate("Date")?.time
        if (serverTime != null) {
            TimeOffsetManager.updateSample(
                t1Ms, t1Mono, System.currentTimeMillis(), SystemClock.elapsedRealtime(),
                serverTime, chain.request().url.host
            )
        }
        return response
    }
}
