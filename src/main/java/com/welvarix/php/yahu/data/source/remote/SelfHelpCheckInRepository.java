/*
 * Serves the check-in calendar, check-in start data, check-in upgrade and check-in reward
 * claiming, plus the welfare-center queries (claimed, expired, in-progress, red dot,
 * deposit-coupon records and rebate records), as RxJava Flowables. Each public method gets the
 * Retrofit proxy for the nested SelfHelpCheckInService from getApiService. It posts one request
 * object as the form field requestData. It then composes CommonResponseTransformer, which turns
 * the ResponseInfo-wrapped reply into the bare payload type the caller sees. No state is kept
 * between calls: every method builds its own request, so the methods can be called in any order
 * and more than once.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.CheckCalendarResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckInNewResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckInUpgradeResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckInitResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.CheckNewRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.DepositCouponRecordRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.DepositCouponRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.RebateRecordResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.RecordRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareClaimedResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareExpiredResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareInProgressResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.welfare_center.WelfareRedDotResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 优惠签到模块  remote data source层
 */
public class SelfHelpCheckInRepository extends BaseRepository {

    /**
     * 签到日历
     */
    public Flowable<CheckCalendarResponse> getCheckCalendar() {
        // Sends a CheckNewRequest made with its no-arg constructor, so the calendar query carries
        // only whatever defaults that class sets; getCheckInit and getCheckInUpgrade send the same
        // kind of empty request to their own endpoints.
        return getApiService(SelfHelpCheckInService.class)
                .queryCheckCalendar(new CheckNewRequest())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 签到初始化
     */
    public Flowable<CheckInitResponse> getCheckInit() {
        // Same request shape as the calendar call, but it posts to querySigninMessage and the
        // payload is read as CheckInitResponse.
        return getApiService(SelfHelpCheckInService.class)
                .queryCheckInMessage(new CheckNewRequest())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 签到升级
     */
    public Flowable<CheckInUpgradeResponse> getCheckInUpgrade() {
        // Posts a default CheckNewRequest to querySigninAdvance; the reply's payload becomes a
        // CheckInUpgradeResponse.
        return getApiService(SelfHelpCheckInService.class)
                .queryCheckInUpgrade(new CheckNewRequest())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 存送优惠记录
     */
    public Flowable<DepositCouponRecordResponse> getDepositCouponRecord(DepositCouponRecordRequest depositCouponRecordDetail) {

        // Only preferentialId and type are copied from the argument into a new
        // DepositCouponRecordRequest, so any other field set on the caller's object is not sent. A
        // null argument throws NullPointerException here, before any request is made.
        return getApiService(SelfHelpCheckInService.class)
                .queryDepositCoupon(new DepositCouponRecordRequest(depositCouponRecordDetail.getPreferentialId(),
                        depositCouponRecordDetail.getType()))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 优惠中心 - 已领取优惠
     */
    public Flowable<WelfareClaimedResponse> getWelfareClaimed() {
        // Sends the shared NullData instance because this endpoint takes no parameters of its own;
        // the payload is read as WelfareClaimedResponse.
        return getApiService(SelfHelpCheckInService.class)
                .queryWelfareClaimed(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 优惠中心 - 已过期优惠
     */
    public Flowable<WelfareExpiredResponse> getWelfareExpired() {
        // Uses the same parameterless NullData body as the claimed list but posts to
        // expiredWelfareRemind.
        return getApiService(SelfHelpCheckInService.class)
                .queryExpiredWelfare(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 优惠中心 - 进行中的优惠
     */
    public Flowable<WelfareInProgressResponse> getWelfareInProgress() {
        // Posts NullData to queryWelfareCenter; the in-progress list comes back as
        // WelfareInProgressResponse.
        return getApiService(SelfHelpCheckInService.class)
                .queryWelfareInProgress(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }


    /**
     * 反水记录
     */
    public Flowable<RebateRecordResponse> getRebateRecord(String type) {
        // The type string goes into RecordRequest unchanged, with no check for null or empty here,
        // so its validation is left to the server.
        return getApiService(SelfHelpCheckInService.class)
                .queryRebateRecord(new RecordRequest(type))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 优惠中心红点
     */
    public Flowable<WelfareRedDotResponse> getWelfareRedDot() {
        // Posts NullData to queryWelfareRemind; the payload drives the welfare-center red dot as
        // WelfareRedDotResponse.
        return getApiService(SelfHelpCheckInService.class)
                .queryWelfareRedDot(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 签到領取
     */
    public Flowable<CheckInNewResponse> receiveCheckInReward(String operationType, String type) {
        // Unlike the other check-in calls, this one uses the three-argument CheckNewRequest
        // constructor. It passes a fixed first argument of 2 together with the caller's
        // operationType and type, then posts to signinReceive.
        return getApiService(SelfHelpCheckInService.class)
                .receiveCheckIn(new CheckNewRequest(2, operationType, type))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 签到注册服务
     */
    public interface SelfHelpCheckInService {

        /**
         * 签到日历
         */
        @FormUrlEncoded
        @POST("at/v1/queryTooSigninMessage")
        Flowable<ResponseInfo<CheckCalendarResponse>> queryCheckCalendar(@Field("requestData") CheckNewRequest checkNewRequest);

        /**
         * 签到初始化
         */
        @FormUrlEncoded
        @POST("at/v1/querySigninMessage")
        Flowable<ResponseInfo<CheckInitResponse>> queryCheckInMessage(@Field("requestData") CheckNewRequest checkNewRequest);

        /**
         * 签到升级
         */
        @FormUrlEncoded
        @POST("at/v1/querySigninAdvance")
        Flowable<ResponseInfo<CheckInUpgradeResponse>> queryCheckInUpgrade(@Field("requestData") CheckNewRequest checkNewRequest);

        /**
         * 存送优惠记录
         */
        @FormUrlEncoded
        @POST("at/v1/getDepositCouponDetails")
        Flowable<ResponseInfo<DepositCouponRecordResponse>> queryDepositCoupon(@Field("requestData") DepositCouponRecordRequest depositCouponRecordDetailRequest);

        /**
         * 优惠中心 - 已领取优惠
         */
        @FormUrlEncoded
        @POST("at/v1/queryWelfareClaimedCenter")
        Flowable<ResponseInfo<WelfareClaimedResponse>> queryWelfareClaimed(@Field("requestData") NullData kee);

        /**
         * 优惠中心 - 已过期优惠
         */
        @FormUrlEncoded
        @POST("at/v1/expiredWelfareRemind")
        Flowable<ResponseInfo<WelfareExpiredResponse>> queryExpiredWelfare(@Field("requestData") NullData kee);

        /**
         * 优惠中心 - 进行中的优惠
         */
        @FormUrlEncoded
        @POST("at/v1/queryWelfareCenter")
        Flowable<ResponseInfo<WelfareInProgressResponse>> queryWelfareInProgress(@Field("requestData") NullData kee);

        /**
         * 反水记录
         */
        @FormUrlEncoded
        @POST("at/v1/getRakebackDetails")
        Flowable<ResponseInfo<RebateRecordResponse>> queryRebateRecord(@Field("requestData") RecordRequest recordRequest);

        /**
         * 优惠中心提醒服务
         */
        @FormUrlEncoded
        @POST("at/v1/queryWelfareRemind")
        Flowable<ResponseInfo<WelfareRedDotResponse>> queryWelfareRedDot(@Field("requestData") NullData kee);

        /**
         * 签到領取
         */
        @FormUrlEncoded
        @POST("at/v1/signinReceive")
        Flowable<ResponseInfo<CheckInNewResponse>> receiveCheckIn(@Field("requestData") CheckNewRequest checkInReceiveRequest);

    }
}
