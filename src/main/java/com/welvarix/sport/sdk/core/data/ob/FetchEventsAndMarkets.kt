/*
 * Fetches an event list and emits at most one parsed EventsAndMarketsResponse, or null, into the
 * caller's collector. Type 6 reads the stored favourite event ids and wraps the first result of
 * fetchMatchesByIds. Other types call the listing endpoint and check the HTTP status and body code
 * before parsing. The finally block closes the raw and error bodies however the try block exits.
 */
package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.OBHttpResult
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.EventsAndMarketsResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 赛事列表
 * 包含冠军盘（type==100）与收藏/常规盘路，已在单一 collector 内处理完成。
 */
internal suspend fun FlowCollector<EventsAndMarketsResponse?>.fetchEventsAndMarketsCollect(
    request: EventsAndMarketsRequest.Request,
    repository: OBApiRepository,
) {
    when (request.type) {
        6 -> {
            val model = repository.appRepository.getFavouriteEvent(PlatformIdentifier.OB)
            val eventIds = model?.allEventIdsAsString
            // With no stored favourites or an empty id string, the collector gets a single null
            // and the call ends.
            if (model == null || eventIds.isNullOrEmpty()) {
                emit(null)
                return
            }
            val matchesRequest = EventsAndMarketsRequest.createMatchesByIdsRequest(
                eventIds = eventIds,
                sortType = request.sort,
                isHKOddsType = request.isHKOddsType,
                fetchLocalData = false,
                isExpandedAll = request.isExpandedAll,
            )
            val eventsAndMarketsResponse = repository.fetchMatchesByIds(matchesRequest)
            val matchEventsAndMarketsResponse = eventsAndMarketsResponse.first()
            val matchResponse = EventsAndMarketsResponse(
                "1", matchEventsAndMarketsResponse, "1"
            )
            // Flags this response as built from favourite ids rather than from the listing
            // endpoint.
            matchResponse.fetchCollectMatchesByIds = true
            emit(matchResponse)
            return
        }
        else -> Unit
    }
    val isChampEvent = request.type == 100
    // Type 100 appends "yewu11/v1/m/matchesPB" to the listing base URL; any other type appends the
    // paged path instead.
    val eventsType = if (isChampEvent) "yewu11/v1/m/matchesPB" else "yewu11/v1/m/matchesPagePB"

    val eventsUrl = obBaseUrl("events.listing", request = request) + eventsType

    val response = repository.apiBase64ConverterService.fetchEventsAndMarkets(
        eventsUrl,
        request,
        repository.obRequestTag("events.listing", request)
    )
    // A null response ends the call with no emission and nothing to close.
    if (response == null) {
        return
    }

    // Captured before the try so that the finally block closes this same error body reference.
    val errorBodyForClose: ResponseBody? = response.errorBody()

    try {
        val body: OBHttpResult<*>? = response.body()
        val errorBody: ResponseBody? = response.errorBody()

        if (!response.isSuccessful) {
            if (errorBody != null) {
                val errorMessage = errorBody.readErrorBodyBounded()
                // An empty error body, or one Gson cannot map to SdkException, falls back to an
                // exception built from the response.
                val exception = if (errorMessage.isNullOrEmpty()) {
                    response.createSdkExceptionByOB()
                } else {
                    GsonUtils.fromJson(errorMessage, SdkException::class.java)
                        ?: response.createSdkExceptionByOB()
                }
                throw exception
            } else {
                throw response.createSdkExceptionByOB()
            }
        }

        // This body code ends the call silently, with no emission and no exception.
        if ("polling.swallowed" == body?.code) {
            return
        }

        // A missing body or any code other than "0000000" is thrown as an error.
        if (body == null || "0000000" != body.code) {
            throw response.createSdkExceptionByOB()
        }

        val data = body.data
        val gson = GsonBuilder().create()
        val eventsAndMarketsResponse = if (isChampEvent) {
            // Data arrives as generic Gson types, so it is turned back into a JSON tree and bound
            // to the typed list.
            val jsonTree = gson.toJsonTree(data)
            val champion: List<OBMatch> =
                gson.fromJson(jsonTree, object : TypeToken<List<OBMatch>>() {}.type)
            EventsAndMarketsResponse(request.cpn.toString(), champion, "1")
        } else {
            // For non-champion types, data must be a LinkedTreeMap, or this cast throws.
            val dataMap: LinkedTreeMap<*, *> = data as LinkedTreeMap<*, *>
            val jsonTree = gson.toJsonTree(dataMap)
            gson.fromJson(jsonTree.asJsonObject, EventsAndMarketsResponse::class.java)
        }

        emit(eventsAndMarketsResponse)

    } finally {
    closeResponse(response, errorBodyForClose)
    }
}

private fun closeResponse(response: Response<*>, errorBody: ResponseBody?) {
    try {
        // Close failures are ignored so they never replace an exception already thrown from the
        // try block.
        response.raw().body?.close()
    } catch (_: Exception) {
        // 忽略关闭异常
    }
    if (errorBody != null) {
        try {
            errorBody.close()
        } catch (_: Exception) {
            // 忽略关闭异常
        }
    }
}
