/*
 * Retrofit interface for the appeal endpoints. Every method is a form-encoded POST that sends its
 * request object in a single field named requestData. Each returns a Flowable of a ResponseInfo
 * envelope, which the repository unwraps. The phone, email and Google checks share the path
 * at/v1/checkValidateCode and differ only in the request class they send. The repository's
 * validateType values separate these cases on the server side.
 */
package com.welvarix.php.yahu.data.source.repository.user.appeal

import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealCheckResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealListRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealListResponse
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealSubmitRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealVerifyEmailRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealVerifyGoogleRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.AppealVerifyPhoneRequest
import com.welvarix.php.yahu.data.source.entity.usercenter.appeal.SendEmailCodeRequest
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AppealService {

    /**
     * Takes a NullData body because this check sends no input of its own.
     */
    @FormUrlEncoded
    @POST("at/v1/checkAppeal")
    fun checkAppeal(@Field("requestData") request: NullData): Flowable<ResponseInfo<AppealCheckResponse>>

    /**
     * 手机号验证
     */
    @FormUrlEncoded
    @POST("at/v1/checkValidateCode")
    fun checkPhoneCode(@Field("requestData") request: AppealVerifyPhoneRequest): Flowable<ResponseInfo<NullData>>

    /**
     * 邮件验证
     */
    @FormUrlEncoded
    @POST("at/v1/checkValidateCode")
    fun checkEmailCode(@Field("requestData") request: AppealVerifyEmailRequest): Flowable<ResponseInfo<NullData>>

    /**
     * Google验证
     */
    @FormUrlEncoded
    @POST("at/v1/checkValidateCode")
    fun checkGoogleCode(@Field("requestData") request: AppealVerifyGoogleRequest): Flowable<ResponseInfo<NullData>>

    /**
     * Returns one page of appeal records, chosen by the pageIndex in the request.
     */
    @FormUrlEncoded
    @POST("at/v1/queryAppealRecord")
    fun queryAppealRecord(@Field("requestData") request: AppealListRequest): Flowable<ResponseInfo<AppealListResponse>>

    /**
     * The envelope carries a plain string payload rather than a structured response.
     */
    @FormUrlEncoded
    @POST("at/v1/sendSmsByEmails")
    fun sendEmailCode(@Field("requestData") request: SendEmailCodeRequest): Flowable<ResponseInfo<String>>

    /**
     * Takes the complete appeal form as one request object and returns a string payload in the
     * envelope.
     */
    @FormUrlEncoded
    @POST("at/v1/submitAppeal")
    fun submitAppeal(@Field("requestData") request: AppealSubmitRequest): Flowable<ResponseInfo<String>>
}
