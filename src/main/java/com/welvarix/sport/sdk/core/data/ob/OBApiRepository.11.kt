package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.App
import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.response.MatchAnalysisCategoryResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.timestampMillis
import com.google.gson.GsonBuilder
import com.google.gson.internal.LinkedTreeMap
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class OBApiRepository(
    private val apiBase64ConverterService: OBApiService,
    private val appRepository: AppApiRepository
) : BaseRepository(), OBApiDataSource {

    override fun fetchMatchAnalysisCategories(
        request: NanoDataSourcesRequest.MatchAnalysisCategoriesRequest,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<MatchAnalysisCategoryResponse>> = fetchAppHttpResult(
        {
            appRepository.fetchMatchAnalysisCategories(
                sportId = request.sportId,
                id = request.matchId,
                type = request.type,
                platform = PlatformIdentifier.OB
            )
        },
        onStart,
        onComplete,
        onError
    )

    /**
     * Emits at most one value and runs on Dispatchers.IO.
     */
    override suspend fun fetchMatchListBySearchWithSportId(request: LeaguesRequest.Search): Flow<String?> =
        flow {
            val cuid = App.storageManager.userStorage().getString("ob_cuid")
            // The same apiName selects the base URL and builds the request tag, so both stay
            // paired.
            val apiName = "events.search"
            // Encoded so spaces, "&" or "=" in the keyword cannot break the query string.
            val keyword = request.keyword?.let { URLEncoder.encode(it, "UTF-8") }
            // rdm changes on every call, so repeated identical searches still produce distinct
            // URLs.
            val url =
                "${obBaseUrl(apiName, request = request)}yewu11/v1/hotSearch/hotSelect3PB?" +
                        "cuid=$cuid&csis=&device=v2_h5_st&keyword=$keyword&" +
                        "searchSportType=${request.sportId}&isPc=false&rdm=${timestampMillis()}"
            // A null response skips this block, so the flow completes without emitting.
            apiBase64ConverterService.fetchMatchListBySearchWithSportId(
                url,
                obRequestTag(apiName, request)
            )?.apply {
                // Taken before the try so the finally block can close it even when the body checks
                // throw.
                val pendingErrorBody = errorBody()
                try {
                    val result = this
                    val handlerThrowable = errorBody()
                    if (isSuccessful) {
                        // polling.swallowed 时直接结束，不 emit。
                        when (result.body()?.code) {
                            "polling.swallowed" -> return@flow
                        }
                        // 业务码校验：正常业务码 0000000。
                        if (result.body()?.code != "0000000") throw createSdkExceptionByOB(result)
                        val data = result.body()?.data
                        if (data == null || (data is LinkedTreeMap<*, *> && data.size == 1)) {
                            // data 为空或仅含单个键的 Map 时视为无数据，emit null。
                            emit(null)
                        } else {
                            // The map is serialized back to a JSON string, so collectors receive
                            // raw JSON text rather than a typed object.
                            GsonBuilder()
                                .create()
                                .toJsonTree(data as LinkedTreeMap<*, *>)
                                .asJsonObject
                                .let(GsonUtils::toJson)
                                .apply {
                                    emit(this)
                                }
                        }
                    } else {
                        if (handlerThrowable != null) {
                            // A non-empty error body is parsed as SdkException; an empty or
                            // unparsable body falls back to createSdkExceptionByOB.
                            throw handlerThrowable
                                .readErrorBodyBounded()
                                ?.takeIf { it.isEmpty().not() }
                                ?.run {
                                    GsonUtils.fromJson(this, SdkException::class.java)
                                        ?: createSdkExceptionByOB(result)
                                }
                                ?: createSdkExceptionByOB(result)
                        } else {
                            throw createSdkExceptionByOB(result)
                        }
                    }
                } finally {
                    // Each close sits in its own runCatching so a failing close neither skips the
                    // other nor replaces the exception already being thrown.
                    runCatching { raw().body?.close() }
                    runCatching { pendingErrorBody?.close() }
                }
            }
        }.flowOn(Dispatchers.IO)
}
