package com.welvarix.sport.sdk.core.data.ob

import com.welvarix.sport.sdk.core.common.PlatformIdentifier
import com.welvarix.sport.sdk.core.data.app.AppApiRepository
import com.welvarix.sport.sdk.core.data.ob.domainhealth.obBaseUrl
import com.welvarix.sport.sdk.core.data.ob.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.ob.model.request.NanoDataSourcesRequest
import com.welvarix.sport.sdk.core.network.entities.response.FundamentalsResponse
import com.welvarix.sport.sdk.core.network.entities.response.HandicapResponse
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.createSdkExceptionByOB
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Repository for OB requests; data-analysis requests are forwarded to the shared app repository.
class OBApiRepository internal constructor(
    private val apiGsonConverterService: OBApiService,
    private val appRepository: AppApiRepository
) : BaseRepository(),
    OBApiDataSource {

    /**
     * Forwarded to the app repository, tagged with the OB platform.
     */
    override fun fetchFundamentals(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Fundamentals,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<FundamentalsResponse?> =
        fetchAppHttpResult(
            fetch = { appRepository.fetchFundamentals(request, PlatformIdentifier.OB) },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    override fun fetchHandicap(
        request: NanoDataSourcesRequest.DataAnalysisRequest.Handicap,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (SdkException) -> Unit
    ): Flow<List<HandicapResponse?>?> =
        fetchAppHttpResult(
            fetch = { appRepository.fetchHandicap(request, PlatformIdentifier.OB) },
            onStart = onStart,
            onComplete = onComplete,
            onError = onError
        )

    /**
     * The request runs on Dispatchers.IO through flowOn.
     */
    override suspend fun fetchHotLeagueList(
        request: LeaguesRequest.HotLeagues,
    ): Flow<String> = flow {
        val url = obBaseUrl("events.league", request = request) + "yewu11/v2/w/menu/hotList?menuType=${request.menuType}"
        // A null response completes the flow without emitting or throwing.
        val response = apiGsonConverterService.fetchHotLeagueList(url, obRequestTag("events.league", request)) ?: return@flow
        // The error body is kept so that it is closed in finally.
        val errBodyToClose = response.errorBody()
        try {
            val httpResult = response.body()
            if (!response.isSuccessful) {
                // A non-empty error body is parsed as an SdkException; an absent, empty or
                // unparseable body falls back to one built from the response.
                throw if (errBodyToClose != null) {
                    val errorBody = errBodyToClose.readErrorBodyBounded()
                    if (!errorBody.isNullOrEmpty()) {
                        GsonUtils.fromJson<SdkException>(errorBody, SdkException::class.java)
                            ?: createSdkExceptionByOB(response)
                    } else {
                        createSdkExceptionByOB(response)
                    }
                } else {
                    createSdkExceptionByOB(response)
                }
            }
            val responseCode = httpResult?.code
            // This code ends the flow quietly, with no value and no error.
            if ("polling.swallowed" == responseCode) {
                return@flow
            }
            // Only code "0000000" emits; any other code, or a missing body, becomes an
            // SdkException.
            if ("0000000" == responseCode) {
                val responseW = httpResult?.data
                // Null data is replaced by an empty value, so a success always emits exactly once.
                val json: String = GsonUtils.toJson(responseW.orEmpty())
                emit(json)
            } else {
                throw createSdkExceptionByOB(response)
            }
        } finally {
            // Each close has its own guard, so one failing close neither skips the other nor
            // replaces an exception thrown above.
            try {
                response.raw().body?.close()
            } catch (_: Exception) {
            }
            errBodyToClose?.let { eb ->
                try {
                    eb.close()
                } catch (_: Exception) {
                }
            }
        }
    }.flowOn(Dispatchers.IO)

}
