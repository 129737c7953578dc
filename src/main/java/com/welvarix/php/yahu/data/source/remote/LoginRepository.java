/*
 * Sends login-related requests through the LoginService Retrofit interface and, on success,
 * records the signed-in user locally. Each public method builds a request body, calls one endpoint
 * and passes the reply through CommonResponseTransformer, which turns the ResponseInfo<T> wrapper
 * into a Flowable of T. The password and email logins both go through loginWithRequest. Its
 * doOnNext step hands the LoginResponse to saveLoginState, which resets cached account data,
 * stores the new token and user, updates the stored role and name, and emits a login-success
 * event. No request is sent until the returned Flowable is subscribed.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.norvonor.sport.ui.pages.home.ThirdPartyAuthorizationCodeApiBuilder;
import com.welvarix.commonlibrary.utils.DeviceUtils;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.auth.AuthSharedEventsEntryPoint;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginErrorNumRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginErrorNumResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginPcByQrCodeRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse;
import com.welvarix.php.yahu.data.source.interfaces.LoginDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.repository.redlist.RedListRepository;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.utils.StringUtil;
import com.welvarix.php.yahu.ui.utils.UiUtilsKt;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.network.entities.response.AppEnvironment;
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import timber.log.Timber;

/**
 * Keeps no fields of its own; every method asks getApiService from BaseRepository for the
 * LoginService proxy and writes only to shared singletons such as RepositoryManager,
 * AccountRepository and GlobalCache.
 */
public class LoginRepository extends BaseRepository implements LoginDataSource {

    /**
     * Posts the empty NullData body to qualificationVerification and emits the unwrapped String
     * payload without changing local state.
     */
    @Override
    public Flowable<String> fetchLoginNotice() {
        return getApiService(LoginService.class).qualificationVerification(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Same pattern against getValidateCodeOne; the emitted String is the server's payload as is.
     */
    @Override
    public Flowable<String> fetchLoginTip() {
        return getApiService(LoginService.class).getValidateCodeOne(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Calls loginByToken with an empty body and, for each successful reply, rebuilds the
     * LoggedInUser from locally stored values, because the NullData reply carries no user fields.
     */
    @Override
    public Flowable<NullData> clearLoginRecord() {
        return getApiService(LoginService.class).loginByToken(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(response -> {
                    // Token, login name and role are read from local storage, the same fields
                    // saveLoginState writes; the environment is fixed to PRODUCTION and the same
                    // two slots are left null as in saveLoginState.
                    App.getAppDataSource().saveUser(
                            new LoggedInUser(
                                    RepositoryManager.getInstance().getStoredToken(),
                                    AccountRepository.Companion.obtain().getLoginName(),
                                    null,
                                    AppEnvironment.PRODUCTION,
                                    AccountRepository.Companion.obtain().getUserRole(),
                                    DeviceUtils.getDeviceId(),
                                    null
                            )
                    );
                    // The third-party fetch runs after the user is saved, the same order
                    // saveLoginState uses.
                    Timber.tag("LoginRepository").d("获取体育三方api 和 token");
                    // 获取体育三方api 和 token
                    ThirdPartyAuthorizationCodeApiBuilder.fetchRequiredThirdPartyApis();
                });
    }

    /**
     * Wraps the login name in LoginErrorNumRequest and emits the server's failure-count response;
     * it changes no local state.
     */
    @Override
    public Flowable<LoginErrorNumResponse> fetchLoginErrorNum(String loginName) {
        return getApiService(LoginService.class).getLoginErrorNum(new LoginErrorNumRequest(loginName))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Shared tail of loginWithPassword and loginWithEmail, public so a caller with a prebuilt
     * LoginRequest gets the same post-login handling. The side effects run only on onNext, so a
     * failed request or an error raised by the transformer leaves stored account data untouched.
     */
    public Flowable<LoginResponse> loginWithRequest(LoginRequest request) {
        return getApiService(LoginService.class).login(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(response -> {
                    // Called before saveLoginState, so it starts while the previous token and
                    // account data are still in place.
                    RedListRepository.getInstance().fetchEmptyResult();
                    saveLoginState(response);
                });
    }

    /**
     * Sends the given token to loginWebByQrCode; the remark is set to "YES" only when
     * rememberPassword is true, otherwise it stays at the LoginPcByQrCodeRequest default.
     */
    @Override
    public Flowable<NullData> saveLoginPreference(String token, boolean rememberPassword) {
        LoginPcByQrCodeRequest request = new LoginPcByQrCodeRequest(token);
        if (rememberPassword) {
            request.setRemark("YES");
        }
        return getApiService(LoginService.class).loginWebByQrCode(request)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<LoginResponse> loginWithPassword(String username, String password, String verifyCode) {
        LoginRequest request = new LoginRequest();
        request.setLoginname(username);
        request.setPassword(password);
        request.setLoginType(
                UiUtilsKt.isValidEmail(username) ? "4" :
                        (UiUtilsKt.isValidPhone(username) ? "3" : "1")
        );
        // A null code leaves the field unset, while an empty string is still set and sent.
        if (verifyCode != null) {
            request.setValidateCode(verifyCode);
        }
        return loginWithRequest(request);
    }

    /**
     * The email value goes out as loginname and the verification code in the sms field, with the
     * login type fixed at "2" whatever the value's format; no password is set.
     */
    @Override
    public Flowable<LoginResponse> loginWithEmail(String email, String verificationCode, String countryCode) {
        LoginRequest request = new LoginRequest();
        request.setLoginname(email);
        request.setSms(verificationCode);
        request.setLoginType("2");
        // A non-empty country code is sent after StringUtil.remove drops "+" from it, e.g. "+63"
        // becomes "63"; null or empty falls back to "86".
        if (countryCode != null && !countryCode.isEmpty()) {
            request.setPhoneCode(StringUtil.remove(countryCode, "+"));
        } else {
            request.setPhoneCode("86");
        }
        return loginWithRequest(request);
    }

    /**
     * Static so any login path can apply the same bookkeeping from a LoginResponse. Order matters:
     * account info and the global cache are cleared first, then the new name and token are stored
     * and the user saved, and only then is the role compared and overwritten and the success event
     * emitted.
     */
    public static void saveLoginState(LoginResponse response) {
        AccountRepository.getInstance().clearLocalAccountInfo();
        GlobalCache.getInstance().clearUserData();
        String loginName = response.getLoginName();
        GlobalCache.getInstance().setAccountName(loginName);
        String accountType = response.getRole();
        String token = response.getToken();
        // 更新用户登录凭证
        RepositoryManager.getInstance().setToken(token);

        // oldLoginName holds the previously stored user role, read here before saveUserRole below
        // replaces it; reading it after that call would make the comparison always equal.
        String oldLoginName = AccountRepository.Companion.obtain().getUserRole();

        LoggedInUser cacheUser = new LoggedInUser(
                token,
                loginName,
                null,
                AppEnvironment.PRODUCTION,
                accountType,
                DeviceUtils.getDeviceId(),
                null
        );
        App.getAppDataSource().saveUser(cacheUser);

        // 获取体育三方api 和 token
        ThirdPartyAuthorizationCodeApiBuilder.fetchRequiredThirdPartyApis();

        // TextUtils.equals treats two nulls as equal, so null to null counts as no change while
        // null to "2" counts as a change.
        boolean isRoleChanged = !TextUtils.equals(accountType, oldLoginName);

        AccountRepository.Companion.obtain().saveUserRole(accountType);
        // The per-user flags that follow are keyed by login name plus a suffix; each is true only
        // when its response field equals "1", so null or "0" store false.
        AccountRepository.Companion.obtain().saveLoginName(loginName);
        // 是否领取年度彩金
        KeyValueUtils.getKeyValue()
                .putBoolean(loginName +
                                "_isReceivedYearlyBonus"
                        , TextUtils.equals("1", response.getFlag()));

        // 是否设置登录密码
        KeyValueUtils.getKeyValue().putBoolean(loginName + "_isSetLoginPassword", TextUtils.equals("1", response.getIsEditPassword()));

        // The Hilt entry point is looked up from the application on each call, which lets this
        // static method reach the injected event source without being injected itself.
        AuthSharedEventsEntryPoint userLoginActionSharedFlow =
                EntryPointAccessors.fromApplication(
                        AppApplication.getInstance(),
                        AuthSharedEventsEntryPoint.class
                );

        // Emitted last, after token, user and flags are saved, so listeners see the new account;
        // isRoleChanged tells them whether the role differs from the one stored before.
        userLoginActionSharedFlow
                .getAuthSharedEvents()
                .emitLoginSuccess(loginName, isRoleChanged);
    }

    /**
     * Each method posts a form-encoded body whose only field, requestData, carries the request
     * object converted to a string by Retrofit; replies arrive wrapped in ResponseInfo.
     */
    public interface LoginService {

        /**
         * 登录
         */
        @FormUrlEncoded
        @POST("at/v1/login")
        Flowable<ResponseInfo<LoginResponse>> login(@Field("requestData") LoginRequest request);

        /**
         * token 登录
         */
        @FormUrlEncoded
        @POST("at/v1/loginByToken")
        Flowable<ResponseInfo<NullData>> loginByToken(@Field("requestData") NullData request);

        /**
         * 确认扫描登录
         */
        @FormUrlEncoded
        @POST("at/v1/loginWebByQrCode")
        Flowable<ResponseInfo<NullData>> loginWebByQrCode(@Field("requestData") LoginPcByQrCodeRequest request);

        /**
         * 获取验证码
         */
        @FormUrlEncoded
        @POST("at/v1/getValidateCodeOne")
        Flowable<ResponseInfo<String>> getValidateCodeOne(@Field("requestData") NullData request);

        /**
         * 资格验证
         */
        @FormUrlEncoded
        @POST("at/v1/qualificationVerification")
        Flowable<ResponseInfo<String>> qualificationVerification(@Field("requestData") NullData request);

        /**
         * 获取登录失败次数
         */
        @FormUrlEncoded
        @POST("at/v1/getLoginErrorNum")
        Flowable<ResponseInfo<LoginErrorNumResponse>> getLoginErrorNum(@Field("requestData") LoginErrorNumRequest request);
    }
}
