/*
 * Turns a stream of BaseResult responses into Result values. Successful responses become
 * Result.Success and the rest become Result.BusinessError with the request URL and method. Any
 * upstream error becomes one Result.Error built by ExceptionHandle. Request details come from the
 * thread-local RequestContextHolder, so they appear only if they were set on the thread running
 * these callbacks, and both paths clear it after reading. Parse failures are also passed to
 * TrackingInitializer.reportParseError with the stored body snippet.
 */
package com.sk.weichat.net

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.tracking.TrackingInitializer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableTransformer
import org.reactivestreams.Publisher

class CommonResponseTransformer<T> : FlowableTransformer<BaseResult<T>, Result<T>> {

    /**
     * True if any stack frame's class name contains the Gson or Retrofit Gson-converter package,
     * or equals retrofit2.OkHttpCall.
     */
    private fun isFromJsonParsingStack(throwable: Throwable): Boolean {
        val stackTrace = throwable.stackTrace
        for (element in stackTrace) {
            val className = element.className
            if (className.contains("com.google.gson.") ||
                className.contains("retrofit2.converter.gson.") ||
                className == "retrofit2.OkHttpCall") {
                return true
            }
        }
        return false
    }

    /**
     * The first four types count by type alone; an IllegalStateException counts only when a
     * snapshot is present and its stack has a parsing frame.
     */
    private fun isParseException(throwable: Throwable, snapshot: RequestContextHolder.Snapshot?): Boolean {
        return throwable is JsonParseException ||
               throwable is MalformedJsonException ||
               throwable is ClassCastException ||
               throwable is NumberFormatException ||
               (throwable is IllegalStateException && snapshot != null && isFromJsonParsingStack(throwable))
    }

    override fun apply(upstream: Flowable<BaseResult<T>>): Publisher<Result<T>> {
        return upstream.map<Result<T>> { response ->
            val snapshot = RequestContextHolder.get()
            // Cleared right after reading, so this request's details cannot be picked up by the
            // next response handled on this thread.
            RequestContextHolder.clear()
            if (response.isSuccessful) {
                // Unchecked cast: with T erased nothing is checked here, so a wrong type fails
                // later where the value is used.
                @Suppress("UNCHECKED_CAST")
                Result.Success(response.data as T, response.currentTime, response.resultMsg)
            } else {
                Result.BusinessError(
                    response.resultCode,
                    @Suppress("UNCHECKED_CAST") (response.data as T),
                    response.currentTime,
                    response.resultMsg,
                    snapshot?.url,
                    snapshot?.httpMethod
                )
            }
        }
            .onErrorResumeNext {
                // Upstream errors never reach map, so the snapshot is still present here and must
                // be read and cleared on this path too.
                val snapshot = RequestContextHolder.get()
                if (isParseException(it, snapshot)) {
                    TrackingInitializer.reportParseError(
                        snapshot?.url,
                        snapshot?.httpMethod,
                        snapshot?.responseBodySnippet,
                        it
                    )
                }
                RequestContextHolder.clear()
                // The error is swallowed: subscribers get one Result.Error followed by completion
                // instead of onError.
                Flowable.just(Result.Error(ExceptionHandle.handleException(it)))
            }
    }
}
