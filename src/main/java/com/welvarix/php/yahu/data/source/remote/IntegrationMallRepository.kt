/*
 * Serves the integration mall data source by calling two form-encoded POST endpoints through a
 * Retrofit service obtained from the base repository. Each call sends NullData as its requestData
 * field and composes CommonResponseTransformer, which turns the Flowable of ResponseInfo wrappers
 * into a Flowable of the bare payload type.
 */
package com.welvarix.php.yahu.data.source.remote

import com.welvarix.php.yahu.data.source.entity.homepage.IntegrationMallWapUrlResponse
import com.welvarix.php.yahu.data.source.entity.homepage.SportLiveResponse
import com.welvarix.php.yahu.data.source.interfaces.IntegrationMallDataSource
import com.welvarix.php.yahu.data.source.remote.entity.NullData
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo
import com.welvarix.php.yahu.data.source.repository.BaseRepository
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer

import io.reactivex.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 积分商城
 */
class IntegrationMallRepository : BaseRepository(), IntegrationMallDataSource {

    /**
     * The service is looked up through getApiService on every call, and the Retrofit request runs
     * only once the returned Flowable is subscribed.
     */
    override fun getSportLiveMenu(): Flowable<SportLiveResponse> {
        return getApiService(IntegrationMallService::class.java).fetchSportLiveMenu(NullData.getInstance())
            .compose(CommonResponseTransformer<SportLiveResponse>())
    }

    override fun getIntegrationMallWapUrl(url: String): Flowable<IntegrationMallWapUrlResponse> {
        return getApiService(IntegrationMallService::class.java).fetchIntegrationMallWapUrl(NullData.getInstance())
            .compose(CommonResponseTransformer<IntegrationMallWapUrlResponse>())
    }

    /**
     * These paths are relative, so they resolve against the base URL of the Retrofit instance
     * behind getApiService.
     */
    interface IntegrationMallService {


        @FormUrlEncoded
        @POST("at/v1/getSportsLiveMenu")
        fun fetchSportLiveMenu(
            @Field("requestData")
            request: NullData
        ): Flowable<ResponseInfo<SportLiveResponse>>


        /**
         * Posts to enterPointHall, and the reply body is a ResponseInfo that wraps the WAP URL
         * payload.
         */
        @FormUrlEncoded
        @POST("at/v1/game/enterPointHall")
        fun fetchIntegrationMallWapUrl(
            @Field("requestData")
            request: NullData
        ): Flowable<ResponseInfo<IntegrationMallWapUrlResponse>>

    }

}
