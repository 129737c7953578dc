/*
 * Backs SelfHelpExperienceDataSource for claiming the trial bonus. It covers fetching the risk
 * note and bonus amount, looking up the SMS method, requesting and checking a phone code, listing
 * game platforms and committing the claim. Each method wraps its input in a request object, a
 * one-entry map or the NullData singleton. It posts that as requestData through the nested Service
 * and unwraps the reply with CommonResponseTransformer. No state is kept here, so the order of
 * steps, such as requesting a code before checking it, is left to callers and the server.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceClaimPlatformResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceGetPhoneAndCodeResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceGetResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsValidateCodeRequest;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsValidateCodeResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.ExperienceSmsWayResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.GetSmsWayRequest;
import com.welvarix.php.yahu.data.source.interfaces.SelfHelpExperienceDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 自助优惠m - 体验金
 */
public class SelfHelpExperienceRepository extends BaseRepository implements SelfHelpExperienceDataSource {

    /**
     * 承担体验金额的风险说明
     */
    @Override
    public Flowable<String> getExperienceTip() {
        // The payload of queryExperienceRisk is a plain String, so the note text reaches the
        // caller directly.
        return getApiService(SelfHelpExperienceRepository.Service.class)
                .queryExperienceRisk(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 提交短信验证码进行校验
     */
    @Override
    public Flowable<NullData> sendExperienceSms(String smsCode) {
        // Puts the user's code under the key validateCode and posts it to checkValidateCode. This
        // call hands over a code the user already has so the server can check it; it does not
        // request one.
        Map<String, String> map = new HashMap<>();
        map.put("validateCode", smsCode);
        return getApiService(Service.class)
                .checkValidateCode(map)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 请求发送手机验证码
     */
    @Override
    public Flowable<ExperienceSmsValidateCodeResponse> validateExperienceSmsCode(boolean isClickVoice, String smsCode) {
        // isClickVoice selects the validateType: true gives "voice" and false gives "text", so one
        // endpoint serves both delivery ways. smsCode is also set before posting to
        // getSmsValidateCode, which asks for a code to be sent.
        ExperienceSmsValidateCodeRequest experienceSmsValidateCodeRequest = new ExperienceSmsValidateCodeRequest();
        experienceSmsValidateCodeRequest.setValidateType(isClickVoice ? "voice" : "text");
        experienceSmsValidateCodeRequest.setValidateCode(smsCode);
        return getApiService(Service.class)
                .requestSmsValidateCode(experienceSmsValidateCodeRequest)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 首页弹窗申领体验，平台列表重新获取
     */
    @Override
    public Flowable<List<ExperienceClaimPlatformResponse>> getExperienceClaimPlatforms() {
        // Posts NullData to getGamePlatFormList. The payload is a list, so callers get the whole
        // platform list in one emission.
        return getApiService(Service.class)
                .queryGamePlatforms(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 提交游戏平台
     * @param isCommitPlatformInfo 是否提交游戏平台
     */
    @Override
    public Flowable<NullData> claimExperience(String platformKey,
                                              boolean isCommitPlatformInfo) {
        // A single plat_value entry carries the platform key, and both branches below send this
        // same map.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("plat_value", platformKey);
        // When true, the map goes to commitPT8Self; when false, it goes to getAppPreferentialM.
        // Both replies are NullData, so the caller can only tell success from error.
        if (isCommitPlatformInfo) {
            /* 提交的是游戏平台 */
            return getApiService(Service.class)
                    .commitPlatformInfo(map)
                    .compose(new CommonResponseTransformer<>());
        }
        return getApiService(Service.class)
                .queryAppPreferential(map)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 检查体验金领取状态
     */
    @Override
    public Flowable<Object> checkExperienceState() {
        // The payload is typed Object, so callers must check its runtime type before using the
        // claim state.
        return getApiService(Service.class)
                .queryExperienceReceive(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 校验手机验证码
     */
    @Override
    public Flowable<NullData> submitExperienceClaim() {
        // Posts only NullData to checkPhoneCode. No code is passed in, so any code checked must
        // already be known to the server from an earlier step.
        return getApiService(Service.class)
                .checkPhoneCode(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 提交体验金信息
     */
    @Override
    public Flowable<ExperienceGetResponse> getExperience(String sms_type) {
        // The sms_type argument is sent as the plat_value entry to commitPT8SelfNew. Unlike the
        // two endpoints in claimExperience, this one returns an ExperienceGetResponse.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("plat_value", sms_type);
        return getApiService(Service.class)
                .commitExperienceInfo(map)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取短信验证方式
     */
    @Override
    public Flowable<ExperienceSmsWayResponse> getExperienceSmsWay(String type) {
        // The type string goes unchanged into GetSmsWayRequest and is posted to haveSameInfo.
        GetSmsWayRequest getSmsWayRequest = new GetSmsWayRequest();
        getSmsWayRequest.setType(type);
        return getApiService(Service.class)
                .querySameInfo(getSmsWayRequest)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取赠送体验金额
     */
    @Override
    public Flowable<String> getExperienceRule() {
        // Reads the bonus amount as a plain String payload from getExperienceMoney.
        return getApiService(Service.class)
                .queryExperienceMoney(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 首页弹窗申领体验
     */
    @Override
    public Flowable<ExperienceGetPhoneAndCodeResponse> getExperiencePhoneAndCode() {
        // Posts NullData to getPhoneAndCode; the reply is read as
        // ExperienceGetPhoneAndCodeResponse.
        return getApiService(Service.class)
                .queryPhoneAndCode(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 注册优惠去申请的服务
     */
    public interface Service {

        /**
         * Returns a bare String payload that getExperienceTip passes on.
         */
        @FormUrlEncoded
        @POST("at/v1/self/checkGetExperienceRisk")
        Flowable<ResponseInfo<String>> queryExperienceRisk(@Field("requestData") NullData token);

        @FormUrlEncoded
        @POST("at/v1/self/checkValidateCode")
        Flowable<ResponseInfo<NullData>> checkValidateCode(@Field("requestData") Map<String, String> map);

        /**
         * The body is only NullData; used by submitExperienceClaim.
         */
        @FormUrlEncoded
        @POST("at/v1/self/checkPhoneCode")
        Flowable<ResponseInfo<NullData>> checkPhoneCode(@Field("requestData") NullData nullData);


        /**
         * Used by validateExperienceSmsCode; the request carries both the delivery type and the
         * code.
         */
        @FormUrlEncoded
        @POST("at/v1/self/getSmsValidateCode")
        Flowable<ResponseInfo<ExperienceSmsValidateCodeResponse>> requestSmsValidateCode(@Field("requestData") ExperienceSmsValidateCodeRequest experienceSmsValidateCodeRequest);

        /**
         * 获取游戏平台列表
         */
        @FormUrlEncoded
        @POST("at/v1/self/getGamePlatFormList")
        Flowable<ResponseInfo<List<ExperienceClaimPlatformResponse>>> queryGamePlatforms(@Field("requestData") NullData nullData);

        /**
         * This is the endpoint claimExperience uses when isCommitPlatformInfo is true.
         */
        @FormUrlEncoded
        @POST("at/v1/self/commitPT8Self")
        Flowable<ResponseInfo<NullData>> commitPlatformInfo(@Field("requestData") Map<String,String> map);

        /**
         * This is the endpoint claimExperience uses when isCommitPlatformInfo is false.
         */
        @FormUrlEncoded
        @POST("at/v1/self/getAppPreferentialM")
        Flowable<ResponseInfo<NullData>> queryAppPreferential(@Field("requestData") Map<String,String> map);

        /**
         * Its payload type Object is carried unchanged to checkExperienceState.
         */
        @FormUrlEncoded
        @POST("at/v1/self/checkGetExperienceReceive")
        Flowable<ResponseInfo<Object>> queryExperienceReceive(@Field("requestData") NullData nullData);

        /**
         * Takes the same plat_value map shape as the two claim endpoints but returns an
         * ExperienceGetResponse.
         */
        @FormUrlEncoded
        @POST("at/v1/self/commitPT8SelfNew")
        Flowable<ResponseInfo<ExperienceGetResponse>> commitExperienceInfo(@Field("requestData") Map<String,String> map);

        /**
         * 获取短信验证方式
         */
        @FormUrlEncoded
        @POST("at/v1/self/haveSameInfo")
        Flowable<ResponseInfo<ExperienceSmsWayResponse>> querySameInfo(@Field("requestData") GetSmsWayRequest getSmsWayRequest);

        /**
         * Its String payload becomes the result of getExperienceRule.
         */
        @FormUrlEncoded
        @POST("at/v1/self/getExperienceMoney")
        Flowable<ResponseInfo<String>> queryExperienceMoney(@Field("requestData") NullData nullData);

        /**
         * Used by getExperiencePhoneAndCode, with NullData as the body.
         */
        @FormUrlEncoded
        @POST("at/v1/self/getPhoneAndCode")
        Flowable<ResponseInfo<ExperienceGetPhoneAndCodeResponse>> queryPhoneAndCode(@Field("requestData") NullData nullData);

    }
}
