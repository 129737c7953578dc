/*
 * Retrofit interface for the two NIM POST endpoints. Each method takes the full URL at call time
 * through @Url, sends its request object as the body through the configured converter, and
 * attaches a RequestTag that interceptors can read from the OkHttp request. Returning Response
 * means a non-2xx reply comes back as a value carrying the status and error body instead of being
 * thrown, which NIMApiRepository relies on to build its SdkException.
 */
package com.welvarix.sport.sdk.core.data.nim

import com.welvarix.sport.sdk.core.common.IKeepInProguard
import com.welvarix.sport.sdk.core.data.nim.model.NIMHttpResult
import com.welvarix.sport.sdk.core.data.nim.model.request.GetAllCompetitionCountRequest
import com.welvarix.sport.sdk.core.data.nim.model.request.GetAllSportCountRequest
import com.welvarix.sport.sdk.core.data.nim.model.response.CompetitionCountResponse
import com.welvarix.sport.sdk.core.data.nim.model.response.SportCountResponse
import com.welvarix.sport.sdk.core.network.entities.RequestTag

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

interface NIMApiService : IKeepInProguard {
    @POST
    suspend fun getAllCompetitionCount(
        @Url url: String,
        @Body request: GetAllCompetitionCountRequest,
        @Tag tag: RequestTag
    ): Response<NIMHttpResult<CompetitionCountResponse>>

    @POST
    suspend fun getAllSportCount(
        @Url url: String,
        @Body request: GetAllSportCountRequest,
        @Tag tag: RequestTag
    ): Response<NIMHttpResult<SportCountResponse>>
}
