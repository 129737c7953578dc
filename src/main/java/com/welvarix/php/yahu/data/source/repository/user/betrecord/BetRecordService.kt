/*
 * Declares the Retrofit endpoints for bet records. Each one POSTs form-encoded data with the whole
 * request object in a single requestData field and returns it wrapped in ResponseInfo.
 */
package com.welvarix.php.yahu.data.source.repository.user.betrecord

import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListRequest
import com.welvarix.php.yahu.data.source.repository.user.betrecord.entity.BetRecordListResponse

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface BetRecordService {

    @FormUrlEncoded
    @POST("at/v1/record/getBetListRecord")
    fun getBetListRecord(@Field("requestData") request: BetRecordListRequest): Flowable<ResponseInfo<BetRecordListResponse>>

    /**
     * This one endpoint serves both fetchBetDetails and fetchBetDetailsByType in
     * BetRecordRepository.
     */
    @FormUrlEncoded
    @POST("at/v1/record/getBetDetailsRecord")
    fun getBetDetailsRecord(@Field("requestData") request: BetRecordListRequest): Flowable<ResponseInfo<BetRecordListResponse>>

}
