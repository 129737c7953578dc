/*
 * Declares the Retrofit endpoints for offers: the tab init page, a list by type, and the details
 * of a single item. Each is a form-encoded POST that sends its argument as the single requestData
 * field and returns a Flowable of ResponseInfo, which PreferentialRepository unwraps with
 * CommonResponseTransformer.
 */
package com.welvarix.php.yahu.data.source.repository.preferential;

import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialDetailsRequest;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialResponse;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitRequest;
import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialTabInitResponse;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Both list calls go through PreferentialRepository, which caches their results; the details call
 * does not cache its result.
 */
public interface PreferentialService {
    /**
     * 优惠信息列表初始化
     *
     */
    @FormUrlEncoded
    @POST("at/v1/latest/page")
    Flowable<ResponseInfo<PreferentialTabInitResponse>> getTabInitData(@Field("requestData")HashMap<Object,Object> requestParams);

    /**
     * 优惠 根据类型查询列表
     *
     */
    @FormUrlEncoded
    @POST("at/v1/latest/querytype")
    Flowable<ResponseInfo<List<PreferentialResponse>>> getTypeInitData(@Field("requestData")PreferentialTabInitRequest requestParams);

    /**
     * 优惠 查询详情
     *
     */
    @POST("at/v1/latest/single")
    @FormUrlEncoded
    Flowable<ResponseInfo<PreferentialResponse>> getPreferentialDetails(@Field("requestData")PreferentialDetailsRequest requestParams);
}
