/*
 * Retrofit interface for the anti-fraud endpoints. Each method sends its request object as one
 * form-encoded field named requestData and returns a Flowable of the ResponseInfo envelope. How
 * the object is turned into a field value depends on the converters the Retrofit instance is built
 * with.
 */
package com.welvarix.php.yahu.data.source.repository.user.antifraud

import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupBannerResponse
import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupRequest
import com.welvarix.php.yahu.data.source.entity.antifraud.DepositWithdrawPopupResponse
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AntiFraudService {

    /**
     * Returns popup data, which the repository defaults to an empty response when it is missing.
     */
    @FormUrlEncoded
    @POST("at/checkDepositWithdrawPopup")
    fun checkDepositPopup(@Field("requestData") request: DepositWithdrawPopupRequest): Flowable<ResponseInfo<DepositWithdrawPopupResponse>>

    /**
     * Uses the same path as getDepositPopupBanner below. Only the declared response type differs,
     * so the same body is parsed into a different class.
     */
    @FormUrlEncoded
    @POST("at/getDepositWithdrawPopupBanner")
    fun getWithdrawPopupBanner(@Field("requestData") request: DepositWithdrawPopupRequest): Flowable<ResponseInfo<DepositWithdrawPopupResponse>>

    @FormUrlEncoded
    @POST("at/getDepositWithdrawPopupBanner")
    fun getDepositPopupBanner(@Field("requestData") request: DepositWithdrawPopupRequest): Flowable<ResponseInfo<DepositWithdrawPopupBannerResponse>>
}
