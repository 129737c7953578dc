/*
 * Fetches competition counts and sport category counts from the NIM gateway through NIMApiService,
 * with each call wrapped in a cold Flow that runs on Dispatchers.IO. Both methods stamp the
 * request body with NIMTimeStampGenerator, tag it "NIM", and throw an SdkException on an HTTP
 * failure or an unsuccessful NIMHttpResult envelope. Otherwise they emit the envelope's data.
 * Response and error bodies are closed in a finally block whatever the outcome, and each
 * collection emits at most one value.
 */
package com.welvarix.sport.sdk.core.data.nim

import com.welvarix.sport.sdk.core.data.nim.crypto.NIMTimeStampGenerator
import com.welvarix.sport.sdk.core.data.nim.model.NIMHttpResult
import com.welvarix.sport.sdk.core.data.nim.model.request.GetAllCompetitionCountRequest
import com.welvarix.sport.sdk.core.data.nim.model.request.GetAllSportCountRequest
import com.welvarix.sport.sdk.core.data.nim.model.request.LeaguesRequest
import com.welvarix.sport.sdk.core.data.nim.model.request.SportCategoryRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.CompetitionCountResponse
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import com.welvarix.sport.sdk.core.network.exception.SdkException
import com.welvarix.sport.sdk.core.network.repo.BaseRepository
import com.welvarix.sport.sdk.core.network.utils.GsonUtils
import com.welvarix.sport.sdk.core.network.utils.logDebug
import com.welvarix.sport.sdk.core.network.utils.readErrorBodyBounded

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class NIMApiRepository(
    private val apiService: NIMApiService
) : BaseRepository(), NIMApiDataSource {

    /**
     * Base URL placed before each endpoint path; it ends with a slash, so the paths appended below
     * start without one.
     */
    private fun directBaseUrl(): String {
        return "https://gateway.example/"
    }

    /**
     * Copies the league filter field by field into GetAllCompetitionCountRequest; nothing runs
     * until the flow is collected, and the network call then runs on the IO dispatcher set by
     * flowOn.
     */
    override suspend fun fetchLeagueList(
        request: LeaguesRequest.Filter
    ): Flow<CompetitionCountResponse?> = flow {
        val response: Response<NIMHttpResult<CompetitionCountResponse>>? =
            apiService.getAllCompetitionCount(
                url = directBaseUrl() + "imsport/v1/getAllCompetitionCount",
                request = GetAllCompetitionCountRequest(
                    timeStamp = NIMTimeStampGenerator.encryptTimestamp(),
                    sportId = request.sportId,
                    isCombo = request.isCombo,
                    market = request.market,
                    eventDate = request.eventDate,
                    includeCloseEvent = request.includeCloseEvent
                ),
                tag = RequestTag(platform = "NIM")
            )
        // A null response ends the flow with no emission, so collectors see completion without a
        // value rather than an error.
        if (response == null) return@flow
        // Captured before the try block so the finally clause can close the same error body
        // whichever branch exits.
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            val error = response.errorBody()
            if (!response.isSuccessful) {
                // A failed HTTP response with no error body yields an SdkException built from the
                // status code and message, e.g. code "500" with the server's reason phrase.
                if (error == null) {
                    throw SdkException(response.code().toString(), response.message())
                }
                // The error body is read through readErrorBodyBounded and, when non-empty, parsed
                // by GsonUtils as an SdkException; empty text or a null parse result falls back to
                // the status code and message.
                val text = error.readErrorBodyBounded()
                val exception = if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: SdkException(response.code().toString(), response.message())
                } else {
                    SdkException(response.code().toString(), response.message())
                }
                throw exception
            }
            // A 2xx response still fails when the body is missing or the envelope reports
            // isSuccess false; the envelope's own code and message are used, each falling back to
            // the HTTP value, so a 200 whose envelope code is null throws with code "200".
            if (result == null || !result.isSuccess) {
                throw SdkException(
                    result?.code ?: response.code().toString(),
                    result?.message ?: response.message()
                )
            }
            val data = result.data
            // Missing data falls back to an empty collection when the target type is one
            val value: CompetitionCountResponse? = data ?: when {
                // The checks test the declared response class, not the runtime data, so the branch
                // taken is the same on every call; if no collection type matches, missing data is
                // emitted as null.
                List::class.java.isAssignableFrom(CompetitionCountResponse::class.java) ->
                    emptyList<Any>() as CompetitionCountResponse
                Set::class.java.isAssignableFrom(CompetitionCountResponse::class.java) ->
                    emptySet<Any>() as CompetitionCountResponse
                Map::class.java.isAssignableFrom(CompetitionCountResponse::class.java) ->
                    emptyMap<Any, Any>() as CompetitionCountResponse
                Collection::class.java.isAssignableFrom(CompetitionCountResponse::class.java) ->
                    emptyList<Any>() as CompetitionCountResponse
                else -> null
            }
            // Emits a single value that may be null, so collectors must handle a null response.
            emit(value)
        } finally {
            // Close failures are swallowed so they cannot replace an exception already thrown from
            // the try block or fail a flow that has already emitted.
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
    }.flowOn(Dispatchers.IO)

    override suspend fun fetchSportCategoryMenu(
        request: SportCategoryRequest.Request
    ): Flow<SportCountResponse?> = flow {
        // Same request-and-check pipeline as fetchLeagueList; the body carries only the timestamp,
        // with isCombo sent as null.
        val response: Response<NIMHttpResult<SportCountResponse>>? =
            apiService.getAllSportCount(
                url = directBaseUrl() + "imsport/v1/getAllSportCount",
                request = GetAllSportCountRequest(
                    timeStamp = NIMTimeStampGenerator.encryptTimestamp(),
                    isCombo = null
                ),
                tag = RequestTag(platform = "NIM")
            )
        if (response == null) return@flow
        val errorBody = response.errorBody()
        try {
            val result = response.body()
            val error = response.errorBody()
            if (!response.isSuccessful) {
                if (error == null) {
                    throw SdkException(response.code().toString(), response.message())
                }
                val text = error.readErrorBodyBounded()
                val exception = if (!text.isNullOrEmpty()) {
                    GsonUtils.fromJson(text, SdkException::class.java)
                        ?: SdkException(response.code().toString(), response.message())
                } else {
                    SdkException(response.code().toString(), response.message())
                }
                throw exception
            }
            if (result == null || !result.isSuccess) {
                throw SdkException(
                    result?.code ?: response.code().toString(),
                    result?.message ?: response.message()
                )
            }
            val data = result.data
            // Missing data falls back to an empty collection when the target type is one
            val value: SportCountResponse? = data ?: when {
                List::class.java.isAssignableFrom(SportCountResponse::class.java) ->
                    emptyList<Any>() as SportCountResponse
                Set::class.java.isAssignableFrom(SportCountResponse::class.java) ->
                    emptySet<Any>() as SportCountResponse
                Map::class.java.isAssignableFrom(SportCountResponse::class.java) ->
                    emptyMap<Any, Any>() as SportCountResponse
                Collection::class.java.isAssignableFrom(SportCountResponse::class.java) ->
                    emptyList<Any>() as SportCountResponse
                else -> null
            }
            // Logs the status code, the number of sport entries and a summary of the first entry;
            // every part is null-safe, so a null value logs the text null instead of failing.
            val statusCode = value?.statusCode
            val sportCount = value?.sportCount?.size
            val first = value?.sportCount?.firstOrNull()?.let { item ->
                "${item.sportName}/${item.sportId} count=${item.count} early=${item.earlyFECount} today=${item.todayFECount} rb=${item.rbFECount} or=${item.orCount} combo=${item.isCombo}"
            }
            logDebug("[NIM-getAllSportCount] StatusCode=$statusCode SportCount=$sportCount first=$first")
            emit(value)
        } finally {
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
    }.flowOn(Dispatchers.IO)
}
