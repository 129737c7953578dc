/*
 * Declares the callbacks that receive one call's request, response, error or timing, each tagged
 * with an id string.
 */
package io.galnevia.okhttp.profiler.transfer

import okhttp3.Request
import okhttp3.Response

internal interface DataTransfer {

    fun onResponse(id: String, response: Response)

    fun onError(id: String, response: Exception)

    fun onResponseTime(id: String, time: Long)

    fun onRequest(id: String, request: Request)
}
