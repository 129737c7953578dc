/*
 * Declares the Retrofit calls used for app start-up and environment checks. Config, DNS, tip and
 * IP lookups are GETs to URLs the caller supplies, while version, pop-up, maintenance and start-up
 * icon requests are form-encoded POSTs. Each POST sends its request object as a single requestData
 * field, and its reply comes wrapped in ResponseInfo. The GET calls map straight to their entity
 * types.
 */
package com.welvarix.php.yahu.data.source.repository.app

import com.welvarix.php.yahu.data.source.entity.app.Config
import com.welvarix.php.yahu.data.source.entity.app.GetStartupIconRequest
import com.welvarix.php.yahu.data.source.entity.app.GetStartupIconResponse
import com.welvarix.php.yahu.data.source.entity.app.HomePopAnnouncementMiddleEntity
import com.welvarix.php.yahu.data.source.entity.app.HomePopWindowsRequest
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainRequest
import com.welvarix.php.yahu.data.source.entity.app.SportMaintainResponse
import com.welvarix.php.yahu.data.source.entity.common.FtpTips
import com.welvarix.php.yahu.data.source.entity.homepage.VersionCheckResponse
import com.welvarix.php.yahu.data.source.entity.network.AliDns
import com.welvarix.php.yahu.data.source.entity.network.IPContainerData
import com.welvarix.php.yahu.data.source.entity.network.IPInfoFromApi
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AppService {

    @GET
    fun fetchConfig(@Url url: String): Flowable<Config>

    @GET
    fun fetchAliDns(@Url url: String): Flowable<AliDns>

    /**
     * It has the same shape as fetchAliDns, so a caller can query a second URL and get back the
     * same AliDns type.
     */
    @GET
    fun fetchAliDnsAlternate(@Url url: String): Flowable<AliDns>


    @GET
    fun fetchFtpTips(@Url url: String): Flowable<FtpTips>

    @GET
    fun fetchIpInfoFromApi(@Url url: String): Flowable<IPInfoFromApi>


    //获取最新版本
    @FormUrlEncoded
    @POST("at/v1/checkVersion")
    fun checkVersion(
        @Field("requestData")
        requestData: NullData
    ): Flowable<ResponseInfo<VersionCheckResponse>>


    /**
     * The path comes from the url argument, so one method can reach any endpoint, and the payload
     * stays typed as Any.
     */
    @FormUrlEncoded
    @POST
    fun postRequestToUrl(
        @Url url: String,
        @Field("requestData")
        request: NullData
    ): Flowable<ResponseInfo<Any>>


    //首页通知弹框
    @FormUrlEncoded
    @POST("at/v1/queryHomePopUpWindow")
    fun queryHomePopWindow(
        @Field("requestData")
        request: HomePopWindowsRequest
    ): Flowable<ResponseInfo<HomePopAnnouncementMiddleEntity>>

    /**
     * 系统维护
     */
    @FormUrlEncoded
    @POST("common/sport/v1/getMaintainInfo")
    fun getMaintainInfo(
        @Field("requestData")
        request: SportMaintainRequest
    ): Flowable<ResponseInfo<List<SportMaintainResponse>>>


    //获取app启动icon
    @FormUrlEncoded
    @POST("at/v1/getStartUpIcon")
    fun getStartupIcon(@Field("requestData") request: GetStartupIconRequest): Flowable<ResponseInfo<GetStartupIconResponse>>


    /**
     * 查询IP信息
     */
    @GET
    fun queryIp(
        @Url url: String,
        @Query("addr") ip: String,
        @Query("sign") signature: String
    ): Flowable<IPContainerData>
}
