/*
 * Exposes the withdrawal password flow as RxJava Flowables: verifying a code, setting or changing
 * the password, and recovering it by phone or by email. Each method builds a request entity and
 * gets a Retrofit proxy of Service through getApiService. It then applies
 * CommonResponseTransformer, which by its types turns each ResponseInfo<NullData> into a bare
 * NullData. All methods except verification also change local state in doOnNext, so this happens
 * only when the transformed stream emits. They write "0" as the withdrawal password status of the
 * UserInfo cached in GlobalCache. Setting also emits false on a shared event channel, and both
 * recovery paths store a boolean flag in key-value storage.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdateWithdrawalPwdRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo;
import com.welvarix.php.yahu.data.source.entity.withdraw.QueryPayPasswordRequest;
import com.welvarix.php.yahu.data.source.interfaces.WithdrawalPasswordDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;
import com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.WithdrawalPasswordSharedEventsEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 提款密码流程 -- 网络 repository
 */

public class WithdrawalPasswordRepository extends BaseRepository implements WithdrawalPasswordDataSource {

    /**
     * Retrofit endpoint interface; each call posts a form-encoded body whose only field,
     * requestData, carries the request entity.
     */
    public interface Service {

        @FormUrlEncoded
        @POST("at/v1/queryPayPassword")
        Flowable<ResponseInfo<NullData>> queryPayPassword(@Field("requestData") QueryPayPasswordRequest request);

        @FormUrlEncoded
        @POST("at/v1/modifyPayPassword")
        Flowable<ResponseInfo<NullData>> modifyPayPassword(@Field("requestData") UpdateWithdrawalPwdRequest request);

        /**
         * The path says findBankpassByPhone while the method says findBankPasswordByPhone; callers
         * go through the method name.
         */
        @FormUrlEncoded
        @POST("at/v1/findBankpassByPhone")
        Flowable<ResponseInfo<NullData>> findBankPasswordByPhone(@Field("requestData") FindPwdBySmsRequest request);

        @FormUrlEncoded
        @POST("at/v1/findBankpassByEmail")
        Flowable<ResponseInfo<NullData>> findBankPasswordByEmail(@Field("requestData") FindPwdByEmailRequest request);

    }


    @Override
    public Flowable<NullData> verifyWithdrawalCode(String smsCode) {
        // Verification only wraps the SMS code, and nothing is cached or emitted on success.
        QueryPayPasswordRequest request = new QueryPayPasswordRequest(smsCode);
        return getApiService(Service.class).queryPayPassword(request)
                .compose(new CommonResponseTransformer<>());
    }


    @Override
    public Flowable<NullData> setWithdrawalPassword(String pwd, int modifySource) {
        // The two-argument constructor, with no old password, marks this as a first-time set; it
        // posts to the same modifyPayPassword endpoint as updateWithdrawalPassword.
        UpdateWithdrawalPwdRequest request = new UpdateWithdrawalPwdRequest(pwd, modifySource);
        return getApiService(Service.class)
                .modifyPayPassword(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // The entry point is looked up from the application's Hilt component on each
                    // success, so this repository needs no injected reference to the shared
                    // events.
                    WithdrawalPasswordSharedEventsEntryPoint withdrawalPasswordSharedEventsEntryPoint =
                            EntryPointAccessors.fromApplication(AppApplication.getInstance(),
                                    WithdrawalPasswordSharedEventsEntryPoint.class);
                    // Subscribers of the shared events receive false after a successful set; the
                    // update path does not emit this.
                    withdrawalPasswordSharedEventsEntryPoint
                            .getSharedEvents()
                            .emit(false);
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    // If no user is cached, the status write is skipped and the stream still
                    // passes the value on.
                    if (userInfo != null) {
                        // Every success path in this class writes the same string "0", so later
                        // status checks see one value whichever flow ran.
                        userInfo.setWithdrawalPasswordSettingStatus("0");
                    }
                });
    }

    @Override
    public Flowable<NullData> updateWithdrawalPassword(String oldPwd,
                                                       String newPwd,
                                                       int modifySource) {
        // The three-argument form adds the old password, which the server checks before changing
        // it.
        UpdateWithdrawalPwdRequest request = new UpdateWithdrawalPwdRequest(oldPwd, newPwd, modifySource);
        return getApiService(Service.class)
                .modifyPayPassword(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // Only the cached status changes here; no shared event is emitted, unlike
                    // setWithdrawalPassword.
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setWithdrawalPasswordSettingStatus("0");
                    }
                });
    }

    @Override
    public Flowable<NullData> findWithdrawalPasswordBySms(
            FindPwdBySmsRequest request) {
        return getApiService(Service.class)
                .findBankPasswordByPhone(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // The flag is written to key-value storage before the in-memory UserInfo is
                    // touched, so it is saved even when no user is cached.
                    KeyValueUtils.getKeyValue().putBoolean("user_withdrawal_password_set_status", true);
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setWithdrawalPasswordSettingStatus("0");
                    }
                });
    }

    @Override
    public Flowable<NullData> findWithdrawalPasswordByEmail(
            FindPwdByEmailRequest request) {
        return getApiService(Service.class)
                .findBankPasswordByEmail(request)
                .compose(new CommonResponseTransformer<>())
                .doOnNext(nullData -> {
                    // Same success handling as the SMS path: the stored flag becomes true and the
                    // cached status becomes "0".
                    KeyValueUtils.getKeyValue().putBoolean("user_withdrawal_password_set_status", true);
                    UserInfo userInfo = GlobalCache.getInstance().getUserInfo();
                    if (userInfo != null) {
                        userInfo.setWithdrawalPasswordSettingStatus("0");
                    }
                });
    }
}
