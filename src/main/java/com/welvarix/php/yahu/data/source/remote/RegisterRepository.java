/*
 * Sends account registration, verification and registration-info requests to the server as
 * form-encoded POSTs, and unwraps each ResponseInfo reply to its payload through
 * CommonResponseTransformer. Phone sign-up and email sign-up each build a RegisterRequest and pass
 * it to registerUser. After the server accepts a registration, registerUser stores the returned
 * token and login name in GlobalCache, RepositoryManager, the SDK's app data source and
 * AccountRepository, starts the third-party API fetch, and last publishes a register-success event
 * through the Hilt-provided AuthSharedEvents. The register type string the caller sets ("1" or
 * "2") is what registerUser later reads to tell listeners whether the sign-up was by email.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.norvonor.sport.ui.pages.home.ThirdPartyAuthorizationCodeApiBuilder;
import com.welvarix.commonlibrary.utils.DeviceUtils;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.auth.AuthSharedEventsEntryPoint;
import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.RegistrationVerificationRequest;
import com.welvarix.php.yahu.data.source.interfaces.RegisterDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.network.entities.response.AppEnvironment;
import com.welvarix.sport.sdk.core.network.entities.response.LoggedInUser;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class RegisterRepository extends BaseRepository implements RegisterDataSource {

    @Override
    public Flowable<RegisterResponse> registerWithCaptcha(String account, String password, String ssVal, String captcha) {
        // The account becomes the login name, the captcha goes in the validate-code field and
        // ssVal is sent as the phone; register type "1" makes registerUser report isEmailRegister
        // as false.
        RegisterRequest req = new RegisterRequest();
        req.setLoginname(account);
        req.setPassword(password);
        req.setValidateCode(captcha);
        req.setPhone(ssVal);
        req.setRegisterType("1");
        return registerUser(req);
    }

    @Override
    public Flowable<RegisterResponse> registerByCode(String code) {
        // The code is wrapped in its own request object and posted to the mobile verification
        // endpoint; unlike registerUser, a success here saves no token or user data locally.
        RegistrationVerificationRequest r = new RegistrationVerificationRequest(code);
        return getApiService(RegisterService.class)
                .verifyMobile(r)
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<RegisterResponse> registerUser(RegisterRequest params) {
        // doOnNext runs only for a reply that the transformer passes downstream, so a failed
        // registration leaves every stored credential as it was.
        return getApiService(RegisterService.class)
                .submitRegister(params)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(resp -> {

                    String loginName = resp.getLoginName();
                    String token = resp.getToken();
                    AccountRepository.Companion accountRepo = AccountRepository.Companion;
                    GlobalCache.getInstance().setAccountName(loginName);

                    // 设置令牌
                    RepositoryManager rmg = RepositoryManager.getInstance();
                    // The token is placed in RepositoryManager before the user record is saved and
                    // before the third-party fetch, so it is already set when those later steps
                    // run.
                    rmg.setToken(token);
                    // The new account's login name and role are saved to AccountRepository only
                    // further down. Environment is fixed to PRODUCTION.
                    App.getAppDataSource().saveUser(new LoggedInUser(
                            token,
                            loginName,
                            null,
                            AppEnvironment.PRODUCTION,
                            "MONEY_CUSTOMER",
                            DeviceUtils.getDeviceId(),
                            null));


                    ThirdPartyAuthorizationCodeApiBuilder.fetchRequiredThirdPartyApis();

                    accountRepo.obtain().saveUserRole("MONEY_CUSTOMER");
                    // Clearing the saved-password flag and the stored password before saving the
                    // new login name leaves no earlier password tied to this account name.
                    accountRepo.obtain().clearPasswordSaveStatus();
                    accountRepo.obtain().clearPassword();
                    accountRepo.obtain().saveLoginName(loginName);
                    // TextUtils.equals is null-safe, so a request with no register type counts as
                    // non-email; registerByEmail sets "2" and yields true, registerWithCaptcha
                    // sets "1" and yields false.
                    boolean isEmailRegister = TextUtils.equals("2", params.getRegisterType());
                    // The success event is emitted last, after every store above has been updated,
                    // so listeners react to a session that is already saved.
                    EntryPointAccessors.fromApplication(
                            AppApplication.getInstance(),
                            AuthSharedEventsEntryPoint.class
                    ).getAuthSharedEvents().emitRegisterSuccess(loginName, isEmailRegister);

                });
    }

    @Override
    public Flowable<RegisterResponse> registerByEmail(String email, String captcha, String password) {

        // The email address travels in the phone field and the captcha in the sms field; register
        // type "2" is what makes the success event flag this as an email registration.
        RegisterRequest req = new RegisterRequest();
        req.setPhone(email);
        req.setSms(captcha);
        req.setPassword(password);
        req.setRegisterType("2");

        return registerUser(req);

    }

    @Override
    public Flowable<String> fetchRegisterTip() {
        // Neither info endpoint takes parameters, so the shared NullData instance fills the
        // requestData field the service method requires.
        return getApiService(RegisterService.class)
                .fetchRegistrationMode(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<UrlPageResponse> fetchRegisterPage() {
        return getApiService(RegisterService.class)
                .fetchRegisterProtocol(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }


    /**
     * Every endpoint is a form-encoded POST that sends its whole request object as the single
     * field requestData, and every reply is a ResponseInfo wrapper around the payload type.
     */
    public interface RegisterService {
        @FormUrlEncoded
        @POST("at/v1/mobileSjyz")
        Flowable<ResponseInfo<RegisterResponse>> verifyMobile(@Field("requestData") RegistrationVerificationRequest requestData);

        @FormUrlEncoded
        @POST("at/v2/register")
        Flowable<ResponseInfo<RegisterResponse>> submitRegister(@Field("requestData") RegisterRequest requestData);

        @FormUrlEncoded
        @POST("at/v1/registrationMode")
        Flowable<ResponseInfo<String>> fetchRegistrationMode(@Field("requestData") NullData requestData);


        @FormUrlEncoded
        @POST("at/v1/registerProtocol")
        Flowable<ResponseInfo<UrlPageResponse>> fetchRegisterProtocol(@Field("requestData") NullData requestData);
    }
}
