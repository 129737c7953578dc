/*
 * Builds one banner result by fetching three pages of events and markets concurrently, keeping
 * only records whose lg.hot flag is set, and emitting them to a flow collector. emitBanner passes
 * three empty ObjectRef slots to fetchBannerPages. It then feeds each filled slot through
 * collectHotRecords in a fixed order, so hot records appear in slot order. collectHotRecords turns
 * an unsuccessful response or a nonzero body code into an SdkException, which stops the emit. Any
 * response not handed to collectHotRecords is closed in emitBanner's finally block.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByFB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Emits exactly one response on success. If any fetch or page check throws, nothing is emitted and
 * the exception propagates after the remaining responses are closed.
 */
private suspend fun FBApiRepository.emitBanner(collector: kotlinx.coroutines.flow.FlowCollector<EventsAndMarketsResponse>, baseRequest: EventsAndMarketsRequest.Request, tokenType: com.welvarix.sport.sdk.core.common.TokenType) {
        val records = mutableListOf<EventsAndMarketsResponse.Record>()
        val targetSize = baseRequest.size
        // Mutable holders that fetchBannerPages fills; a slot it leaves null is skipped below.
        val response0 = kotlin.jvm.internal.Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>()
        val response1 = kotlin.jvm.internal.Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>()
        val response2 = kotlin.jvm.internal.Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>()
        // Set once a response is handed to collectHotRecords, which then closes it itself
        var consumed0 = false
        var consumed1 = false
        var consumed2 = false
        try {
            // coroutineScope waits for all child work started by fetchBannerPages to finish before
            // the slots are read.
            kotlinx.coroutines.coroutineScope {
                fetchBannerPages(
                    page50Result = response0,
                    page100Result = response1,
                    page150Result = response2,
                    request = baseRequest,
                    tokenType = tokenType
                )
            }
            // If this call throws, the later slots stay unconsumed and the finally block closes
            // them.
            response0.element?.let { collectHotRecords(it, tokenType, records) { consumed0 = true } }
            response1.element?.let { collectHotRecords(it, tokenType, records) { consumed1 = true } }
            response2.element?.let { collectHotRecords(it, tokenType, records) { consumed2 = true } }

            // Truncation keeps the earliest records. For example, with size 20 and 35 hot records
            // collected, 20 are emitted while the second constructor argument reports 35.
            val finalRecords = records.take(targetSize)
            val finalResult = EventsAndMarketsResponse(1, records.size, 150, 1, finalRecords)
            collector.emit(finalResult)
        } finally {
            // Only responses never passed to collectHotRecords are closed here, because that
            // function closes the ones it receives.
            if (!consumed0) response0.element?.let { closeResponse(it, it.errorBody()) }
            if (!consumed1) response1.element?.let { closeResponse(it, it.errorBody()) }
            if (!consumed2) response2.element?.let { closeResponse(it, it.errorBody()) }
        }
}

/**
 * Appends the hot records of one page to list, or throws an SdkException when the page failed.
 */
private fun FBApiRepository.collectHotRecords(response: Response<FBHttpResult<EventsAndMarketsResponse>>, tokenType: TokenType, list: MutableList<EventsAndMarketsResponse.Record>, onConsumed: () -> Unit) {
        val outerErrorBody = response.errorBody()
        try {
            // Marked consumed before any check, so even a page that throws is closed here rather
            // than by the caller.
            onConsumed()
            val errorBody = response.errorBody()
            try {
                val body = response.body()
                val errorBodyAfter = response.errorBody()
                if (!response.isSuccessful) {
                    // Prefers an SdkException parsed from the bounded error body text; an absent,
                    // empty or unparsable body falls back to createSdkExceptionByFB.
                    val exception = if (errorBodyAfter != null) {
                        val content = errorBodyAfter.readErrorBodyBounded()
                        if (!content.isNullOrEmpty()) {
                            GsonUtils.fromJson(content, SdkException::class.java)
                                ?: response.createSdkExceptionByFB(tokenType)
                        } else {
                            response.createSdkExceptionByFB(tokenType)
                        }
                    } else {
                        response.createSdkExceptionByFB(tokenType)
                    }
                        throw exception
                }

                // An HTTP success can still carry a failure: a missing body or any code other than
                // 0 throws.
                if (body == null || body.code != 0) {
                    throw response.createSdkExceptionByFB(tokenType)
                }

                // Missing data falls back to an empty collection only for collection types
                val data = body.data ?: when {
                    // For a non-collection type, a null data falls through to null and the page
                    // adds nothing.
                    List::class.java.isAssignableFrom(EventsAndMarketsResponse::class.java) ->
                        emptyList<Any>() as EventsAndMarketsResponse
                    Set::class.java.isAssignableFrom(EventsAndMarketsResponse::class.java) ->
                        emptySet<Any>() as EventsAndMarketsResponse
                    Map::class.java.isAssignableFrom(EventsAndMarketsResponse::class.java) ->
                        emptyMap<Any, Any>() as EventsAndMarketsResponse
                    Collection::class.java.isAssignableFrom(EventsAndMarketsResponse::class.java) ->
                        emptyList<Any>() as EventsAndMarketsResponse
                    else -> null
                }

                // Records with lg.hot false are dropped, and a null records list adds nothing.
                data?.records?.filter { it.lg.hot }?.let { list.addAll(it) }
            } finally {
                closeResponse(response, errorBody)
            }
        } finally {
            closeResponse(response, outerErrorBody)
        }
}

/**
 * Closes the raw body and the optional error body, swallowing any exception so that cleanup inside
 * finally blocks cannot replace the original error.
 */
private fun closeResponse(response: Response<*>, errorBody: ResponseBody?) {
        try {
            response.raw().body?.close()
        } catch (e: Exception) {
        }
        if (errorBody != null) {
            try {
                errorBody.close()
            } catch (e: Exception) {
            }
        }
}
