package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.EventsAndMarketsRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.MatchTimingInfoRequest
import com.welvarix.sport.sdk.core.data.ob.model.response.OBMatch
import com.welvarix.sport.sdk.core.data.ob.model.response.TimeInfoByMatchIdResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Timing requests go through apiGsonConverterService; match-by-id requests go through
 * apiBase64ConverterService.
 */
class OBApiRepository(
    internal val apiGsonConverterService: OBApiService,
    internal val apiBase64ConverterService: OBApiService,
) : BaseRepository(), OBApiDataSource {

    override fun fetchMatchTimingInfoByMatchIds(
        request: MatchTimingInfoRequest.Request,
    ): Flow<TimeInfoByMatchIdResponse?> = flow {
        /**
         * 拿到 Response<OBHttpResult<TimeInfoByMatchIdResponse>>。isSuccessful → 顶层
         * code 校验 → 发射 data；非 2xx error body 走 [SdkException] Gson 反序列化优先 → 工厂兜底。
         */
        val resp = apiGsonConverterService.fetchMatchTimeInfoByMatchIds(
            url = obBaseUrl(
                eventName = "matchTimingInfo",
            ) + "yewu11/v1/w/getMatchLimitInfoByMidsNew?t=${timestampMillis()}",
            body = request.items,
            tag = RequestTag(
                domain = "OB",
                eventName = "matchTimingInfo",
            ),
        ) ?: return@flow
        // The error body is read before the try block so the finally block can close it on every
        // path.
        val errBody = resp.errorBody()
        try {
            if (!resp.isSuccessful) {
                val err = errBody?.readErrorBodyBounded()
                // A non-empty error body is parsed as SdkException. An empty or missing body, or a
                // failed parse, falls back to the factory built from the response.
                throw (err?.takeIf { it.isNotEmpty() }
                    ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                    ?: createSdkExceptionByOB(resp))
            }
            val body = resp.body()
            // A "polling.swallowed" code ends the flow with no emission and no error, so it must
            // be checked before the "0000000" test, which would otherwise throw.
            if (body?.code == "polling.swallowed") return@flow
            if (body == null || body.code != "0000000") throw createSdkExceptionByOB(resp)
            // Null data is emitted as null rather than being rejected.
            emit(body.data)
        } finally {
            // Close failures are swallowed so they cannot replace an exception already being
            // thrown.
            try {
                resp.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                errBody?.close()
            } catch (_: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchMatchesByIds(
        request: EventsAndMarketsRequest.MatchesByIdsRequest,
    ): Flow<List<OBMatch>> = flow {
        /**
         * 请求走 [OBApiService.fetchMatchesByIds]（apiBase64ConverterService）；data 为空时发射空列表。
         */
        val resp = apiBase64ConverterService.fetchMatchesByIds(
            url = obBaseUrl(
                eventName = "events.byMids",
                requestBody = request,
            ) + "yewu11/v1/m/getMatchBaseInfoByMidsPB",
            body = request,
            tag = obRequestTag(eventName = "events.byMids", request = request),
        ) ?: return@flow
        val errBody = resp.errorBody()
        try {
            if (!resp.isSuccessful) {
                val err = errBody?.readErrorBodyBounded()
                throw (err?.takeIf { it.isNotEmpty() }
                    ?.let { GsonUtils.fromJson(it, SdkException::class.java) }
                    ?: createSdkExceptionByOB(resp))
            }
            val body = resp.body()
            // A "polling.swallowed" code completes the flow empty, with no exception.
            if (body?.code == "polling.swallowed") return@flow
            if (body == null || body.code != "0000000") throw createSdkExceptionByOB(resp)
            // Null data becomes an empty list, so collectors never receive null.
            emit(body.data ?: emptyList())
        } finally {
            try {
                resp.raw().body?.close()
            } catch (_: Exception) {
            }
            try {
                errBody?.close()
            } catch (_: Exception) {
            }
        }
    }.flowOn(Dispatchers.IO)
}
