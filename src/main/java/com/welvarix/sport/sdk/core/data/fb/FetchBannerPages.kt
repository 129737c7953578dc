/*
 * Fetches three 50-item pages of the match list concurrently and hands each response back through
 * a caller-supplied reference. The requests run on the IO dispatcher inside a supervisor scope,
 * and each reference is set, or nulled on failure, before the function returns.
 */
package com.welvarix.sport.sdk.core.data.fb

import com.welvarix.sport.sdk.core.common.TokenType
import com.welvarix.sport.sdk.core.data.fb.model.FBHttpResult
import com.welvarix.sport.sdk.core.data.fb.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.fb.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Each reference receives one page's Retrofit response, and any earlier value is overwritten, with
 * null when that page fails.
 */
suspend fun FBApiRepository.fetchBannerPages(
    page50Result: Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>,
    page100Result: Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>,
    page150Result: Ref.ObjectRef<Response<FBHttpResult<EventsAndMarketsResponse>>?>,
    request: EventsAndMarketsRequest.Request,
    tokenType: TokenType
) = withContext(Dispatchers.IO) { supervisorScope {
    // Keeps the request's own current page and forces only the size to 50.
    val page50Deferred = async {
        apiGsonConverterService.fetchEventsAndMarkets(
            getBaseUrl() + "v1/match/getList",
            request.copy(size = 50),
            RequestTag("FB", tokenType)
        )
    }

    // Pages 2 and 3 use the same size of 50, so the three calls differ only in current.
    val page100Deferred = async {
        apiGsonConverterService.fetchEventsAndMarkets(
            getBaseUrl() + "v1/match/getList",
            request.copy(current = 2, size = 50),
            RequestTag("FB", tokenType)
        )
    }

    val page150Deferred = async {
        apiGsonConverterService.fetchEventsAndMarkets(
            getBaseUrl() + "v1/match/getList",
            request.copy(current = 3, size = 50),
            RequestTag("FB", tokenType)
        )
    }

    // A page whose request fails leaves its result null
    page50Result.element = try { page50Deferred.await() } catch (e: Exception) { null }
    // Awaiting in this order does not delay the fetches, since all three started before the first
    // await.
    page100Result.element = try { page100Deferred.await() } catch (e: Exception) { null }
    page150Result.element = try { page150Deferred.await() } catch (e: Exception) { null }
} }
