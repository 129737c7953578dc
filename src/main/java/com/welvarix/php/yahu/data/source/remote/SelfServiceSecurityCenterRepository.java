/*
 * Wraps the account-recovery and security-code endpoints as Rx streams. Each overriding method
 * packs its arguments into a request object and posts it through the nested Retrofit Service as
 * the single form field requestData. It then composes CommonResponseTransformer, which turns the
 * ResponseInfo<T> stream the endpoint declares into a stream of T. Each method is best read by the
 * Service call it makes: for example, setSecurityQuestion requests a password-reset email code.
 * Dial codes that are passed in lose their "+" before sending, and the two phone-code senders fall
 * back on the dial code held in GlobalCache when none is given.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.welvarix.php.yahu.data.source.entity.common.StrMsgResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.FindAcctByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.FindPwdByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.FindWithdrawPwdByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.PhoneCodeRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.RetrieveAccountByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.RetrieveAccountBySmsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.UnlockAccountByInfoRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter.VerifyValidateCodeRequest;
import com.welvarix.php.yahu.data.source.interfaces.SelfServiceSecurityCenterDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.utils.StringUtil;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 自助安全中心
 */
public class SelfServiceSecurityCenterRepository extends BaseRepository implements SelfServiceSecurityCenterDataSource {

    /**
     * 邮箱找回密码，发送验证码
     *
     * @param loginName    帐号
     * @param openFunction 开启功能
     * @param backUpMail   备份邮箱
     * @param validateCode 验证码
     */
    @Override
    public Flowable<NullData> setSecurityQuestion(String loginName, String openFunction, String backUpMail, String validateCode) {
        // Filled through setters rather than a constructor; openFunction is stored as the
        // request's type.
        FindPwdByEmailRequest request = new FindPwdByEmailRequest();
        request.setLoginName(loginName);
        request.setType(openFunction);
        request.setEmail(backUpMail);
        request.setValidateCode(validateCode);
        // Posts to the v3 getEmailCode path; the unwrapped result is NullData rather than a
        // payload type.
        return getApiService(Service.class).sendPwdResetEmailCodeCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 邮箱找回帐号，发送验证码
     *
     * @param loginName    帐号
     * @param backUpMail   备份邮箱
     * @param openFunction 开启功能
     * @param validateCode 验证码
     */
    @Override
    public Flowable<NullData> setSecurityEmail(String loginName, String backUpMail, String openFunction, String validateCode) {
        // Constructor arguments are positional in the order loginName, backUpMail, openFunction,
        // validateCode. This matches this method's parameter order but not setSecurityQuestion's,
        // so keep call and constructor aligned when changing either.
        FindAcctByEmailRequest request = new FindAcctByEmailRequest(loginName, backUpMail, openFunction, validateCode);
        return getApiService(Service.class).sendAccountRecoveryEmailCodeCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 邮箱找回取款密码，发送验证码
     *
     * @param loginName    帐号
     * @param securityCode 验证码
     */
    @Override
    public Flowable<NullData> verifySecurityCode(String loginName, String securityCode) {
        // Built inline from just the login name and the code, and sent to the withdrawal-password
        // email-code endpoint.
        return getApiService(Service.class).sendWithdrawPwdEmailCodeCall(new FindWithdrawPwdByEmailRequest(loginName, securityCode))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 邮箱找回帐号
     *
     * @param loginName  帐号
     * @param realName   姓名
     * @param backUpMail 备份邮箱
     */
    @Override
    public Flowable<StrMsgResponse> getSecurityCodeMessage(String loginName, String realName, String backUpMail) {
        // Unlike the senders above, this lookup yields a StrMsgResponse instead of NullData.
        RetrieveAccountByEmailRequest request = new RetrieveAccountByEmailRequest(loginName, realName, backUpMail);
        return getApiService(Service.class).queryAccountByEmailCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 校验验证码
     *
     * @param phoneCode 手机区号
     */
    @Override
    public Flowable<NullData> updateSecurityPhone(String phoneCode, String securityCode, String backUpMail, String phone) {
        // The code, backup mail and phone go in through the constructor; the dial code is added
        // only afterwards.
        VerifyValidateCodeRequest request;
        request = new VerifyValidateCodeRequest(securityCode, backUpMail, phone);
        // A null or empty phoneCode leaves the dial code unset, and unlike the two phone-code
        // senders this method does not consult the cache.
        if (!TextUtils.isEmpty(phoneCode)) {
            // The code passes through StringUtil.remove with "+" before it goes into the request. Every
            // method here that accepts phoneCode repeats this step.
            request.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        }
        return getApiService(Service.class).verifyValidateCodeCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 手机号找回帐号
     *
     * @param loginName    帐号
     * @param openFunction 开启功能
     * @param backUpMail   备份手机号
     * @param phoneCode    手机区号
     */
    @Override
    public Flowable<StrMsgResponse> getSecurityInfo(String loginName, String openFunction, String backUpMail, String phoneCode) {
        // backUpMail is the third constructor argument; per the Javadoc it carries the backup
        // phone number in this call.
        RetrieveAccountBySmsRequest request = new RetrieveAccountBySmsRequest(loginName, openFunction, backUpMail);
        if (!TextUtils.isEmpty(phoneCode)) {
            request.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        }
        return getApiService(Service.class).queryAccountBySmsCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 找回帐号，获取手机验证码
     *
     * @param realName     姓名
     * @param openFunction 开启功能
     * @param phone        主要手机号
     * @param phoneCode    手机区号
     */
    @Override
    public Flowable<NullData> changeSecurityAnswer(String realName, String openFunction, String phone, String phoneCode) {
        // Two-argument constructor taking openFunction then phone; realName is added separately by
        // setter.
        PhoneCodeRequest request = new PhoneCodeRequest(openFunction, phone);
        request.setRealName(realName);
        if (!TextUtils.isEmpty(phoneCode)) {
            request.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        } else {
            // With no dial code given, the code cached in GlobalCache is used if there is one.
            // That cached code is sent as stored, without the "+" removal applied above.
            fillPhoneCodeFromCache(request);
        }
        return getApiService(Service.class).sendRecoveryPhoneCodeCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 未传区号时，使用缓存中的区号
     */
    public final void fillPhoneCodeFromCache(PhoneCodeRequest request) {
        // Nothing happens unless the cache reports a non-default dial code, so a default code is
        // never copied into a request.
        if (GlobalCache.getInstance().hasNonDefaultDialCode()) {
            String cachedCode = GlobalCache.getInstance().getDialCode();
            // The request's own code must still be empty, so a value already on it is never
            // overwritten. The callers here only reach this method when phoneCode was empty, but
            // outside callers may not.
            if (!TextUtils.isEmpty(cachedCode) && TextUtils.isEmpty(request.getPhoneCode())) {
                request.setPhoneCode(cachedCode);
            }
        }
    }

    /**
     * 解锁操作
     *
     * @param loginName    帐号
     * @param mainHone     主要手机号
     * @param openFunction 开启功能
     * @param backUpMail   备份手机号
     * @param realName     姓名
     * @param phoneCode    手机区号
     */
    @Override
    public Flowable<StrMsgResponse> getSecurityStatus(String loginName, String mainHone, String openFunction, String backUpMail, String realName, String phoneCode) {
        // The five identity fields go through the constructor; the dial code is set afterwards and
        // only when given.
        UnlockAccountByInfoRequest old = new UnlockAccountByInfoRequest(loginName, mainHone, openFunction, backUpMail, realName);
        if (!TextUtils.isEmpty(phoneCode)) {
            old.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        }
        return getApiService(Service.class).unlockAccountCall(old)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 获取手机验证码
     *
     * @param userName     帐号
     * @param phoneCode    手机区号
     * @param phone        手机号
     * @param type         密保账号
     * @param validateCode 验证码
     */
    @Override
    public Flowable<NullData> updateSecurityAnswers(String userName, String phoneCode, String phone, String type, String validateCode) {
        // Three-argument constructor taking phone, type and validateCode, unlike the two-argument
        // form used in changeSecurityAnswer.
        PhoneCodeRequest request = new PhoneCodeRequest(phone, type, validateCode);
        if (!TextUtils.isEmpty(phoneCode)) {
            request.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        } else {
            fillPhoneCodeFromCache(request);
        }
        // The login name is set only for a non-empty userName; otherwise the field stays as the
        // constructor left it.
        if (!TextUtils.isEmpty(userName)) {
            request.setLoginName(userName);
        }
        // Posts to the v2 getPhoneCode path, whereas changeSecurityAnswer uses v1
        // getFgtAcctPhoneCode, though both send a PhoneCodeRequest.
        return getApiService(Service.class).sendPhoneCodeCall(request)
                .compose(new CommonResponseTransformer<>());
    }


    /**
     * Retrofit interface obtained via getApiService. Every endpoint is a form-encoded POST whose
     * one field, requestData, carries the request object, and each declares a ResponseInfo
     * wrapping its payload type.
     */
    public interface Service {


        @FormUrlEncoded
        @POST("at/v1/security/v2/getFgtAcctMailCode")
        Flowable<ResponseInfo<NullData>> sendAccountRecoveryEmailCodeCall(@Field("requestData") FindAcctByEmailRequest request);

        @FormUrlEncoded
        @POST("at/v1/security/v3/getEmailCode")
        Flowable<ResponseInfo<NullData>> sendPwdResetEmailCodeCall(@Field("requestData") FindPwdByEmailRequest request);


        @FormUrlEncoded
        @POST("at/v1/security/v2/valiadteCode")
        Flowable<ResponseInfo<NullData>> verifyValidateCodeCall(@Field("requestData") VerifyValidateCodeRequest request);

        @FormUrlEncoded
        @POST("at/v1/security/v1/getFgtAcctPhoneCode")
        Flowable<ResponseInfo<NullData>> sendRecoveryPhoneCodeCall(@Field("requestData") PhoneCodeRequest request);

        @FormUrlEncoded
        @POST("at/v1/security/v2/getForgetAccbyEmail")
        Flowable<ResponseInfo<StrMsgResponse>> queryAccountByEmailCall(@Field("requestData") RetrieveAccountByEmailRequest request);

        @FormUrlEncoded
        @POST("at/v1/security/v2/getEmailCodeByFindWithdrawPwd")
        Flowable<ResponseInfo<NullData>> sendWithdrawPwdEmailCodeCall(@Field("requestData") FindWithdrawPwdByEmailRequest request);

        @FormUrlEncoded
        @POST("at/v1/security/v2/getPhoneCode")
        Flowable<ResponseInfo<NullData>> sendPhoneCodeCall(@Field("requestData") PhoneCodeRequest request);

        @FormUrlEncoded
        @POST("at/v1/security/v2/getForgetAccbySms")
        Flowable<ResponseInfo<StrMsgResponse>> queryAccountBySmsCall(@Field("requestData") RetrieveAccountBySmsRequest request);

        /**
         * This path has no version segment, unlike the other endpoints in this interface.
         */
        @FormUrlEncoded
        @POST("at/v1/security/unlockAccountByInfo")
        Flowable<ResponseInfo<StrMsgResponse>> unlockAccountCall(@Field("requestData") UnlockAccountByInfoRequest request);

    }
}
