/*
 * Declares the Retrofit endpoints for configuration, IP and DNS lookups, registration, login, SMS
 * codes, login keys and log reporting, and each one returns an RxJava Flowable. Methods with a
 * fixed path resolve against the Retrofit base URL. Methods marked @Url take a full address that
 * the caller chooses at call time. Callers build the parameter maps, and most account calls also
 * send beforeLogin, which defaults to true.
 */
package com.sk.weichat.net

import com.sk.weichat.bean.ConfigBean
import com.sk.weichat.bean.EncryptedData
import com.sk.weichat.bean.FtpConfigData
import com.sk.weichat.bean.LoginCode
import com.sk.weichat.bean.PayPrivateKey
import com.sk.weichat.bean.PhoneRegisterStatus
import com.sk.weichat.net.entity.AliDnsConfig
import com.sk.weichat.net.entity.BaseResult
import com.sk.weichat.net.entity.IPContainerData
import com.sk.weichat.net.entity.IPInfoFromApi

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {

    @GET
    fun getConfig(@Url url: String): Flowable<BaseResult<ConfigBean>>

    /**
     * Sends addr and sign as query parameters on the caller's full URL. The signature is passed
     * through unchanged, because this interface does not compute it.
     */
    @GET
    fun queryIp(
        @Url url: String,
        @Query("addr") ip: String,
        @Query("sign") signature: String
    ): Flowable<IPContainerData>

    @GET
    fun fetchIpInfoFromApi(@Url url: String): Flowable<IPInfoFromApi>

    /**
     * This is a form-encoded POST, so the map entries and beforeLogin go in the request body. The
     * Kotlin default fills beforeLogin as true, but Java callers must pass it explicitly.
     */
    @FormUrlEncoded
    @POST(ApiConstants.REGISTER)
    fun register(
        @FieldMap params: Map<String, String>,
        @Field("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<EncryptedData>>

    @FormUrlEncoded
    @POST(ApiConstants.LOGIN)
    fun login(
        @FieldMap params: Map<String, String>,
        @Field("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<EncryptedData>>

    @FormUrlEncoded
    @POST(ApiConstants.LOG_REPORT)
    fun logReport(@FieldMap params: Map<String, String>): Flowable<BaseResult<Any>>

    /**
     * Unlike register and login, the SMS and phone-status calls are GET requests, so the map and
     * beforeLogin travel in the URL query.
     */
    @GET(ApiConstants.LOGIN_SMS)
    fun smsLogin(
        @QueryMap params: Map<String, String>,
        @Query("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<EncryptedData>>

    @GET(ApiConstants.SEND_SMS_V1)
    fun getSmsCodeV1(
        @QueryMap params: Map<String, String>,
        @Query("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<Any>>

    @GET(ApiConstants.VALIDATE_SMS_CODE)
    fun verifyPhoneStatus(
        @QueryMap params: Map<String, String>,
        @Query("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<PhoneRegisterStatus>>

    @FormUrlEncoded
    @POST(ApiConstants.GET_LOGIN_CODE)
    fun getLoginCode(
        @FieldMap params: Map<String, String>,
        @Field("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<LoginCode>>

    @FormUrlEncoded
    @POST(ApiConstants.GET_LOGIN_PRIVATE_KEY)
    fun getLoginPrivateKey(
        @FieldMap params: Map<String, String>,
        @Field("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<PayPrivateKey>>

    @FormUrlEncoded
    @POST(ApiConstants.UPLOAD_LOGIN_KEY)
    fun uploadLoginKey(
        @FieldMap params: Map<String, String>,
        @Field("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<Any>>

    /**
     * The access token goes in the query string rather than in a header.
     */
    @GET(ApiConstants.VERIFY_LABEL)
    fun isInnerAccount(
        @Query("access_token") accessToken: String,
        @Query("account") account: String,
        @Query("beforeLogin") beforeLogin: Boolean = true
    ): Flowable<BaseResult<Boolean>>

    @GET
    fun getFtpConfig(@Url url: String): Flowable<FtpConfigData>

    /**
     * Every argument is a query parameter. ts is a String, so the caller has to format the
     * timestamp itself.
     */
    @GET
    fun getAliDomainTXTRecord(
        @Url url: String,
        @Query("name") name: String,
        @Query("type") type: String,
        @Query("uid") uid: String,
        @Query("ak") ak: String,
        @Query("key") key: String,
        @Query("ts") ts: String
    ): Flowable<AliDnsConfig>
}
