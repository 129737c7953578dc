/*
 * Lists the Retrofit endpoints behind the object-gift repository. Each one sends its
 * ObjectGiftRequest as a single form-encoded field named requestData. Each returns the server's
 * ResponseInfo envelope as a Flowable, which the repository then unwraps.
 */
package com.welvarix.php.yahu.data.source.repository.user.objectgift

import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.IntegralConvertResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftDetailResponse
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftRequest
import com.welvarix.php.yahu.data.source.repository.user.objectgift.entity.ObjectGiftResponse

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Both queryIntegralConvert and queryObjectGiftDetail post to the same queryOrderOne path. They
 * differ only in the type the reply body is parsed into: IntegralConvertResponse or
 * ObjectGiftDetailResponse.
 */
interface ObjectGiftService {

    /**
     * 查询实物礼品兑换记录列表
     */
    @FormUrlEncoded
    @POST("at/v1/queryOrderList")
    fun queryObjectGiftList(
            @Field("requestData")
            request: ObjectGiftRequest): Flowable<ResponseInfo<ObjectGiftResponse>>

    /**
     * 查询积分兑换详情
     */
    @FormUrlEncoded
    @POST("at/v1/queryOrderOne")
    fun queryIntegralConvert(
            @Field("requestData")
            request: ObjectGiftRequest): Flowable<ResponseInfo<IntegralConvertResponse>>

    /**
     * 查询积分兑换详情
     */
    @FormUrlEncoded
    @POST("at/v1/queryOrderOne")
    fun queryObjectGiftDetail(
            @Field("requestData")
            request: ObjectGiftRequest): Flowable<ResponseInfo<ObjectGiftDetailResponse>>
}
