/*
 * Implements the coupon data source over five Retrofit form POSTs: exchange a coupon serial, list
 * coupons by type with paging, fetch a not-used count, list platform types for a coupon type, and
 * read one coupon's usage details. Every method wraps its arguments in a request entity or the
 * NullData placeholder, sends that as the requestData field, and uses CommonResponseTransformer to
 * strip the ResponseInfo envelope. Nothing is cached, so each subscription sends a fresh request.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponDetailRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponExchangeRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponExchangeResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponUseDetailResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsPlatformRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.CouponsResponse;
import com.welvarix.php.yahu.data.source.interfaces.CouponsDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.deposit.model.PlatformViewModel;

import io.reactivex.Flowable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class CouponsRemoteRepository extends BaseRepository implements CouponsDataSource {

    /**
     * Endpoint paths and request entity types must stay in step with the methods below. Each
     * method relies on its endpoint returning ResponseInfo of the type the data source promises.
     */
    public interface Service {
        @FormUrlEncoded
        @POST("at/v1/self/exchangeCoupon")
        Flowable<ResponseInfo<CouponExchangeResponse>> requestExchange(@Field("requestData") CouponExchangeRequest request);

        @FormUrlEncoded
        @POST("at/v1/self/findCouponList")
        Flowable<ResponseInfo<CouponsResponse>> requestCouponList(@Field("requestData") CouponsRequest request);

        @FormUrlEncoded
        @POST("at/v1/self/findNotUsedCouponCount")
        Flowable<ResponseInfo<String>> requestNotUsedCount(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/self/getPlatformTypeByClass")
        Flowable<ResponseInfo<ArrayList<PlatformViewModel>>> requestPlatformTypes(@Field("requestData") CouponsPlatformRequest request);

        @FormUrlEncoded
        @POST("at/v1/self/queryCouponUseDetails")
        Flowable<ResponseInfo<CouponUseDetailResponse>> requestCouponUseDetails(@Field("requestData") CouponDetailRequest request);
    }

    @Override
    public Flowable<CouponExchangeResponse> exchangeCoupon(String couponSn) {
        return getApiService(Service.class).requestExchange(new CouponExchangeRequest(couponSn))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CouponsResponse> fetchCoupons(String couponType, int currentTime, int pageSize) {
        // Arguments go into CouponsRequest in the same order as this method takes them.
        return getApiService(Service.class).requestCouponList(new CouponsRequest(couponType, currentTime, pageSize))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<String> fetchCouponNotice() {
        return getApiService(Service.class).requestNotUsedCount(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<ArrayList<PlatformViewModel>> fetchCouponPlatforms(String couponType) {
        return getApiService(Service.class).requestPlatformTypes(new CouponsPlatformRequest(couponType))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<CouponUseDetailResponse> fetchCouponUseDetail(String id) {
        // id stays a String from end to end and is not parsed here.
        return getApiService(Service.class).requestCouponUseDetails(new CouponDetailRequest(id))
                .compose(new CommonResponseTransformer<>());
    }
}
