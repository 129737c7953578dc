/*
 * Declares one Retrofit call that posts the request string as form field requestData to a
 * caller-supplied URL, returning the raw Response.
 */
package com.norvonor.runtime.network

import com.norvonor.runtime.components.network.entity.response.HotLeagueResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

interface AppExtraApiService {

    @POST
    @FormUrlEncoded
    suspend fun postData(
        @Url url: String,
        @Field("requestData") requestParams: String
    ): Response<BaseChatResponse<List<HotLeagueResponse>>>
}
