/*
 * Retrofit service for two form-encoded POST calls that put their request object in the
 * requestData field, the field MainApiPayloadDecryptor reads back. The endpoint comes from each
 * call's @Url argument, and the RequestTag travels on the OkHttp request as a tag. Returning
 * retrofit2.Response lets callers check the HTTP status instead of getting an exception for
 * non-2xx replies.
 */
package com.norvonor.runtime.components.network

import com.norvonor.runtime.components.network.entity.request.MomentCommonRequest
import com.norvonor.runtime.components.network.entity.request.UserDepositRequest
import com.norvonor.runtime.components.network.entity.response.MomentPermissionResponse
import com.norvonor.runtime.components.network.entity.response.UserDepositResponse
import com.welvarix.sport.sdk.core.network.entities.AppHttpResult
import com.welvarix.sport.sdk.core.network.entities.RequestTag
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Tag
import retrofit2.http.Url

/**
 * QY网络请求接口服务
 */
interface QYApiService {

    @FormUrlEncoded
    @POST
    suspend fun fetchMomentPermission(
        @Url url: String,
        @Field("requestData") request: MomentCommonRequest,
        @Tag tag: RequestTag
    ): Response<AppHttpResult<MomentPermissionResponse>>

    @FormUrlEncoded
    @POST
    suspend fun submitUserDeposit(
        @Url url: String,
        @Field("requestData") requestData: UserDepositRequest,
        @Tag tag: RequestTag,
    ): Response<AppHttpResult<UserDepositResponse>>
}
