package com.welvarix.php.yahu.data.source.repository.home;

import com.welvarix.php.yahu.data.source.entity.app.HomePopWindowsRequest;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeBasicInfoResponse;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeCouponAutoData;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendFooterResponse;
import com.welvarix.php.yahu.data.source.entity.homepage.HomeRecommendRedList;
import com.welvarix.php.yahu.data.source.entity.homepage.SponsorImageBean;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 首页
 * */
public interface HomeService {


    /**
     *  首页 优惠券自动发放
     */
    @FormUrlEncoded
    @POST("at/v1/automatedConfigurationCouponsReceive")
    Flowable<ResponseInfo<HomeCouponAutoData>> receiveAutomatedCoupons(@Field("requestData") HomePopWindowsRequest homePopWindowRequest);


    /**
     * 首页 基础数据
     */
    @FormUrlEncoded
    @POST("at/v6/getBasicInfo")
    Flowable<ResponseInfo<HomeBasicInfoResponse>> getBasicInfo(@Field("requestData") NullData requestData);

    /**
     * 首页底部 数据
     */
    @FormUrlEncoded
    @POST("at/v1/queryHomePageInitialization")
    Flowable<ResponseInfo<HomeRecommendFooterResponse>> queryHomePageInitialization(@Field("requestData") NullData requestData);

    /**
     * 红单
     */
    @FormUrlEncoded
    @POST("/api/friend/pushOrder/external/1.0/findProgrammePreferredEntity")
    Flowable<ResponseInfo<HomeRecommendRedList>> findProgrammePreferredEntity(@Field("requestData") NullData requestData);

    /**
     * 首页 赞助图片
     * */
    @FormUrlEncoded
    @POST("at/getSponsorImageList")
    Flowable<ResponseInfo<List<SponsorImageBean>>> getSponsorImageList(@Field("requestData") NullData requestData);
}
