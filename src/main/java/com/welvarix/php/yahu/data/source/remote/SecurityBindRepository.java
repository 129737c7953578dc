/*
 * Wraps the server's phone, email, account-binding, SMS-code and login endpoints for account
 * security screens. Each method either builds a SecurityBindRequest from its arguments or takes
 * one the caller built. It then posts that request through Service as the form field requestData
 * and unwraps the ResponseInfo reply with CommonResponseTransformer. Seven methods, on success,
 * also update the UserInfo returned by GlobalCache: four store a masked phone, the raw phone
 * string and a phone login flag of "1", and three do the same for the email. Country codes lose
 * their plus sign before sending in several methods, and loginBySecurity hands its reply to
 * LoginRepository.saveLoginState.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.ExperienceUInfoRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.PhoneBindingUserResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo;
import com.welvarix.php.yahu.data.source.interfaces.SecurityBindDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.utils.StringUtil;
import com.welvarix.php.yahu.utils.EncryptUtils;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class SecurityBindRepository extends BaseRepository implements SecurityBindDataSource {

    @Override
    public Flowable<NullData> bindPhoneWithCode(String phoneCode, String phone, String phonePassword, String code) {

        // Phone, code and password go in through the constructor; the country code is set
        // afterwards because it first has its plus sign removed.
        SecurityBindRequest requestBody = new SecurityBindRequest(phone, code, phonePassword);
        // Here the "+" is removed from the country code even when it is null or empty, unlike the
        // calls below that guard it.
        phoneCode = StringUtil.remove(phoneCode, "+");
        requestBody.setPhoneCode(phoneCode);

        // Posts to the v3 getSmsCodeOne endpoint and, unlike the binding calls below, touches no
        // cached user data.
        return getApiService(Service.class)
                .sendSmsCodeOneV3(requestBody)
                .compose(new CommonResponseTransformer<>());

    }

    @Override
    public Flowable<NullData> bindSecurityEmail(SecurityBindRequest requestBody) {

        // The caller's request body is read again after success, so its phone must be the number
        // that was just bound for the cache update to be right.
        return getApiService(Service.class)
                .verifyPhone(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // With no cached UserInfo the server change still succeeds but nothing is
                    // updated locally; otherwise the masked form is stored for display while
                    // phoneStr keeps the full number.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setPhone(EncryptUtils.maskPhoneNumber(requestBody.getPhone()));
                        userInfo.setPhoneStr(requestBody.getPhone());
                        userInfo.setPhoneLoginFlag("1");
                    }
                });
    }

    @Override
    public Flowable<NullData> unbindSecurityPhone(String countryCode, String smsCode) {

        SecurityBindRequest requestBody = new SecurityBindRequest();
        // The value passed as countryCode is sent in the phone field and smsCode in the sms field;
        // no plus stripping happens here.
        requestBody.setPhone(countryCode);
        requestBody.setSms(smsCode);

        return getApiService(Service.class)
                .validateSmsCodeOne(requestBody)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> modifySecurityPhone(SecurityBindRequest requestBody) {

        // Passes the caller's request straight to validateEmailCode, with no local side effects.
        return getApiService(Service.class)
                .validateEmailCode(requestBody)
                .compose(new CommonResponseTransformer<>());

    }

    @Override
    public Flowable<NullData> modifySecurityEmail(SecurityBindRequest requestBody) {

        return getApiService(Service.class)
                .editPhone(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // Same cache update as in bindSecurityEmail, triggered here by a successful
                    // editPhone call.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setPhone(EncryptUtils.maskPhoneNumber(requestBody.getPhone()));
                        userInfo.setPhoneStr(requestBody.getPhone());
                        userInfo.setPhoneLoginFlag("1");
                    }
                });
    }

    @Override
    public Flowable<NullData> bindSecurityEmailWithCode(String phoneCode, String phone, String emailPassword, String mailcode) {

        SecurityBindRequest requestBody = new SecurityBindRequest(phone, mailcode, emailPassword);
        // As in bindPhoneWithCode, the plus is stripped with no null or empty check; the request
        // then goes to the v3 getSmsCode endpoint.
        phoneCode = StringUtil.remove(phoneCode, "+");
        requestBody.setPhoneCode(phoneCode);

        return getApiService(Service.class)
                .sendSmsCodeV3(requestBody)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> verifySecurityPassword(String phoneNo, String verificationCode) {

        SecurityBindRequest requestBody = new SecurityBindRequest();
        // phoneNo is placed in the email field and verificationCode in validateCode, then posted
        // to the v2 getEmailCode endpoint.
        requestBody.setEmail(phoneNo);
        requestBody.setValidateCode(verificationCode);

        return getApiService(Service.class)
                .sendEmailCode(requestBody)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<PhoneBindingUserResponse> fetchPhoneBindingUser(String phone,  String phoneCode) {

        SecurityBindRequest requestBody = new SecurityBindRequest();
        requestBody.setPhone(phone);
        // Only a non-empty country code is cleaned and set, so a missing one leaves phoneCode
        // never set here instead of sending an empty value; a code typed as +44 goes out without
        // its plus.
        if (phoneCode != null && !phoneCode.isEmpty()) {
            requestBody.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        }

        return getApiService(Service.class)
                .getUsersByPhone(requestBody)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> unbindSecurityEmail(SecurityBindRequest requestBody) {

        return getApiService(Service.class)
                .bindEmail(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // Mirrors the phone updates for email: maskEmailAddress fills the display
                    // field, emailStr keeps the full address and the email login flag becomes "1".
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setEmail(EncryptUtils.maskEmailAddress(requestBody.getEmail()));
                        userInfo.setEmailStr(requestBody.getEmail());
                        userInfo.setEmailLoginFlag("1");
                    }
                });

    }

    @Override
    public Flowable<NullData> modifySecurityQuestion(SecurityBindRequest requestBody) {

        // Forwards the request unchanged to the bindAccountByphoneAccountName endpoint; nothing is
        // cached on success.
        return getApiService(Service.class)
                .bindAccountByLoginName(requestBody)
                .compose(new CommonResponseTransformer<>());

    }

    @Override
    public Flowable<NullData> bindSecurityQuestion(SecurityBindRequest requestBody) {

        // Forwards the request unchanged to mobileModifyEmailPhone, with no local side effects.
        return getApiService(Service.class)
                .modifyEmailPhone(requestBody)
                .compose(new CommonResponseTransformer<>());

    }

    @Override
    public Flowable<LoginResponse> loginBySecurity(SecurityBindRequest requestBody) {

        // Each successful LoginResponse is handed to LoginRepository.saveLoginState before it
        // reaches the subscriber, so the login state is stored by the time the caller sees the
        // reply.
        return getApiService(Service.class)
                .login(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(LoginRepository::saveLoginState);

    }

    @Override
    public Flowable<NullData> unbindSecurityQuestion(SecurityBindRequest requestBody) {
        return getApiService(Service.class)
                .editEmail(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // Same email cache update as in unbindSecurityEmail, run after a successful
                    // editEmail call.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setEmail(EncryptUtils.maskEmailAddress(requestBody.getEmail()));
                        userInfo.setEmailStr(requestBody.getEmail());
                        userInfo.setEmailLoginFlag("1");
                    }
                });
    }

    @Override
    public Flowable<Boolean> checkSecurityBinding(String accountName, String verificationCode) {
        SecurityBindRequest request = new SecurityBindRequest();
        // The login name is checked together with the value placed in the phone field; this
        // endpoint answers with a Boolean rather than NullData.
        request.setLoginname(accountName);
        request.setPhone(verificationCode);
        return getApiService(Service.class)
                .validateUserLoginName(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> bindExperienceAccount(ExperienceUInfoRequest uInfoRequest) {

        return getApiService(Service.class)
                .bindAccountAndPhone(uInfoRequest)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // The phone comes from the ExperienceUInfoRequest, so after success the cached
                    // user's phone fields hold the number just bound to the account.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setPhone(EncryptUtils.maskPhoneNumber(uInfoRequest.getPhone()));
                        userInfo.setPhoneStr(uInfoRequest.getPhone());
                        userInfo.setPhoneLoginFlag("1");
                    }
                });
    }

    @Override
    public Flowable<NullData> modifySecurityPassword(SecurityBindRequest request) {
        // The caller's request object itself is changed, so after this call its phoneCode no
        // longer carries the plus; a null or empty code is left as it is.
        if (request.getPhoneCode() != null && !request.getPhoneCode().isEmpty()) {
            request.setPhoneCode(StringUtil.remove(request.getPhoneCode(), "+"));
        }
        // Posts to the v2 getSmsCode endpoint, with no cache update.
        return getApiService(Service.class)
                .sendSmsCodeV2(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<NullData> bindSecurityPassword(SecurityBindRequest requestBody) {

        return getApiService(Service.class)
                .sendEmailVerification(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // Same email cache update as the other email-binding calls, after a successful
                    // verificationEmail request.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setEmail(EncryptUtils.maskEmailAddress(requestBody.getEmail()));
                        userInfo.setEmailStr(requestBody.getEmail());
                        userInfo.setEmailLoginFlag("1");
                    }
                });
    }

    @Override
    public Flowable<NullData> unbindSecurityPassword(SecurityBindRequest requestBody) {
        // Cleans the caller's country code in place, as modifySecurityPassword does, before
        // posting to bindAccountByphone.
        if (requestBody.getPhoneCode() != null && !requestBody.getPhoneCode().isEmpty()) {
            requestBody.setPhoneCode(StringUtil.remove(requestBody.getPhoneCode(), "+"));
        }
        return getApiService(Service.class)
                .bindPhone(requestBody)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // The cache is updated only after the server accepts the binding, using the
                    // phone from the same request that was sent.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setPhone(EncryptUtils.maskPhoneNumber(requestBody.getPhone()));
                        userInfo.setPhoneStr(requestBody.getPhone());
                        userInfo.setPhoneLoginFlag("1");
                    }
                });


    }

    @Override
    public Flowable<NullData> resetSecurityPassword(String account, String verificationCode, String phoneCode) {

        SecurityBindRequest requestBody = new SecurityBindRequest();
        // account is sent as the phone and verificationCode as sms, and the country code is added
        // only when one is present.
        requestBody.setPhone(account);
        requestBody.setSms(verificationCode);
        if (phoneCode != null && !phoneCode.isEmpty()) {
            requestBody.setPhoneCode(StringUtil.remove(phoneCode, "+"));
        }
        return getApiService(Service.class)
                .validateSmsCode(requestBody)
                .compose(new CommonResponseTransformer<>());

    }



    /**
     * Every endpoint is a form-encoded POST carrying its whole request object as the single field
     * requestData; replies are ResponseInfo wrappers, with Boolean and PhoneBindingUserResponse
     * payloads for the two lookup calls, LoginResponse for login and NullData otherwise.
     */
    public interface Service {

        @FormUrlEncoded
        @POST("at/v1/bindAccountByphone")
        Flowable<ResponseInfo<NullData>> bindPhone(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/verificationPhone")
        Flowable<ResponseInfo<NullData>> verifyPhone(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/validateEmailCode")
        Flowable<ResponseInfo<NullData>> validateEmailCode(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/editPhone")
        Flowable<ResponseInfo<NullData>> editPhone(@Field("requestData") SecurityBindRequest requestData);

        /**
         * Three SMS-code endpoints differ by version and path: sendSmsCodeV3 serves
         * bindSecurityEmailWithCode, sendSmsCodeV2 serves modifySecurityPassword and
         * sendSmsCodeOneV3 serves bindPhoneWithCode.
         */
        @FormUrlEncoded
        @POST("at/v3/getSmsCode")
        Flowable<ResponseInfo<NullData>> sendSmsCodeV3(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v2/getEmailCode")
        Flowable<ResponseInfo<NullData>> sendEmailCode(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/validateSmsCodeOne")
        Flowable<ResponseInfo<NullData>> validateSmsCodeOne(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/getUsersNameByPhone")
        Flowable<ResponseInfo<PhoneBindingUserResponse>> getUsersByPhone(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/bindAccountByEmail")
        Flowable<ResponseInfo<NullData>> bindEmail(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/editEmail")
        Flowable<ResponseInfo<NullData>> editEmail(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/mobileModifyEmailPhone")
        Flowable<ResponseInfo<NullData>> modifyEmailPhone(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/login")
        Flowable<ResponseInfo<LoginResponse>> login(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/verificationEmail")
        Flowable<ResponseInfo<NullData>> sendEmailVerification(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/validateUserLoginName")
        Flowable<ResponseInfo<Boolean>> validateUserLoginName(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/bindAccountAndPhone")
        Flowable<ResponseInfo<NullData>> bindAccountAndPhone(@Field("requestData") ExperienceUInfoRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/bindAccountByphoneAccountName")
        Flowable<ResponseInfo<NullData>> bindAccountByLoginName(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/validateSmsCode")
        Flowable<ResponseInfo<NullData>> validateSmsCode(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v2/getSmsCode")
        Flowable<ResponseInfo<NullData>> sendSmsCodeV2(@Field("requestData") SecurityBindRequest requestData);

        @FormUrlEncoded
        @POST("at/v3/getSmsCodeOne")
        Flowable<ResponseInfo<NullData>> sendSmsCodeOneV3(@Field("requestData") SecurityBindRequest requestData);

    }
}
