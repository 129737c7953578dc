/*
 * Loads, caches and updates the signed-in user's profile. loadUserInfo either returns the user
 * held in GlobalCache or fetches getUserInfo. On a fetch, it writes the result to GlobalCache,
 * announces it through a Hilt entry point, stores names in AccountRepository and writes derived
 * flags to the key-value store, all before subscribers receive the item. getUserInfo hits the same
 * endpoint with none of these side effects, and a lazily created shared object is offered through
 * sharedInstance.
 */
package com.welvarix.php.yahu.data.source.remote;

import android.text.TextUtils;

import com.welvarix.commonlibrary.utils.kv.KeyValue;
import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.AppApplication;
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdateUserInfoRequest;
import com.norvonor.runtime.components.network.entity.request.UserDepositRequest;
import com.norvonor.runtime.components.network.entity.response.UserDepositResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo;
import com.welvarix.php.yahu.data.source.interfaces.UserInfoDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.data.source.user.PlayerInfoSharedEventsEntryPoint;
import com.welvarix.php.yahu.data.source.utils.net.GlobalCache;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import dagger.hilt.android.EntryPointAccessors;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class UserInfoRepository extends BaseRepository implements UserInfoDataSource {

    /**
     * volatile lets the double-checked lock in sharedInstance publish a fully constructed object
     * to threads that skip the synchronized block.
     */
    public static volatile UserInfoRepository instance;

    public static UserInfoRepository sharedInstance() {
        // The outer check avoids locking once the object exists; the inner one stops two threads
        // that both saw null from creating two objects.
        if(instance==null){
            synchronized(UserInfoRepository.class){
                if(instance==null){
                    instance = new UserInfoRepository();
                }
            }
        }
        return instance;
    }

    /**
     * 获取用户信用币种业务
     */
    @Override
    public Flowable<String> getUserInfoText() {
        // Compares two fixed, differing literals, so the result is false and the credit-currency
        // endpoint is called; "ALL" would be returned only if the literals matched.
        if (TextUtils.equals("release", "beta")) {
            return Flowable.just("ALL");
        } else {
            return getApiService(UserInfoService.class).getCreditCurrencyCall(NullData.getInstance()).compose(new CommonResponseTransformer<>());
        }
    }


    public Flowable<UserDepositResponse> getUserDeposit(String userName, String userAccount) {
        UserDepositRequest request = new UserDepositRequest(userName);
        return getApiService(UserInfoService.class).getUserDepositCall(request).compose(new CommonResponseTransformer<>());
    }

    /**
     * 会员详情
     */
    @Override
    public Flowable<UserInfo> getUserInfo() {
        // Always hits the network and leaves GlobalCache, events and the key-value store
        // untouched; loadUserInfo is the path that updates them.
        return getApiService(UserInfoService.class).getUserInfoCall(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    /**
     * 更新账户信息，只提交非空字段
     */
    @Override
    public Flowable<NullData> updateUserInfo(String accountName, String idnum, String birthday, String qq, String wachat, String aliasName) {
        // Null or empty arguments leave their fields unset on the request, so only non-empty
        // values are submitted.
        UpdateUserInfoRequest req = new UpdateUserInfoRequest();
        if (!TextUtils.isEmpty(idnum)) {
            req.setIdNum(idnum);
        }
        if (!TextUtils.isEmpty(birthday)) {
            req.setBirthday(birthday);
        }
        if (!TextUtils.isEmpty(qq)) {
            req.setQq(qq);
        }
        if (!TextUtils.isEmpty(wachat)) {
            req.setWechat(wachat);
        }
        if (!TextUtils.isEmpty(accountName)) {
            req.setAccountName(accountName);
        }
        if (!TextUtils.isEmpty(aliasName)) {
            req.setAliasName(aliasName);
        }
        return getApiService(UserInfoService.class).updateUserInfoCall(req).compose(new CommonResponseTransformer<>());
    }

    /**
     * 加载用户信息：允许使用缓存且缓存存在时直接返回，否则从接口获取并写入 GlobalCache
     *
     * @param useCache 是否优先使用缓存
     */
    @Override
    public Flowable<UserInfo> loadUserInfo(boolean useCache) {
        // With useCache false, or nothing cached, the network path runs. A cache hit returns the
        // stored object as is, with none of the side effects below.
        if (useCache) {
            UserInfo cached = GlobalCache.getInstance().getUserInfo();
            if (cached != null) {
                return Flowable.just(cached);
            }
        }
        return getApiService(UserInfoService.class).getUserInfoCall(NullData.getInstance()).compose(new CommonResponseTransformer<>())
                .doOnNext(userInfo -> {
                    // A null item skips every write below.
                    if (userInfo != null) {
                        // The cache is written before the event is emitted, so listeners that read
                        // GlobalCache see the new user.
                        GlobalCache.getInstance().setUserInfo(userInfo);

                        EntryPointAccessors.fromApplication(AppApplication.getInstance(), PlayerInfoSharedEventsEntryPoint.class)
                                .getPlayerInfoSharedEvents().emitUserInfoLoaded(userInfo);


                        KeyValue keyValue = KeyValueUtils.getKeyValue();
                        AccountRepository.Companion.obtain().saveNickname(userInfo.getAliasName());
                        AccountRepository.Companion.obtain().saveAccountName(userInfo.getAccountName());

                        // A viplevel of 3, for example, is stored as "V3".
                        String num = "V" + userInfo.getViplevel();
                        keyValue.putString("user_level", num);

                        String isSet = userInfo.getWithdrawalPasswordSettingStatus();
                        // Stored as true exactly when the status string is "0"; null or any other
                        // value gives false.
                        keyValue.putBoolean("user_withdrawal_password_set_status", "0".equals(isSet));


                        // Same rule for the phone-login flag: TextUtils.equals is true only for
                        // "0", and false for null.
                        boolean phoneLoginFlag = TextUtils.equals(userInfo.getPhoneLoginFlag(), "0");
                        keyValue.putBoolean("user_verify_phone_status", phoneLoginFlag);

                        String accountName = userInfo.getAccountName();
                        String phone = userInfo.getPhone();
                        String email = userInfo.getEmail();
                        StringBuilder keyValueUno = new StringBuilder();
                        // Each empty part becomes a null String, which StringBuilder appends as
                        // the text "null". For example, account "abc" with no phone and no email
                        // gives "abc/null/null".
                        String value = keyValueUno.append(TextUtils.isEmpty(accountName) ? null : accountName)
                                .append("/")
                                .append(TextUtils.isEmpty(phone) ? null : phone)
                                .append("/")
                                .append(TextUtils.isEmpty(email) ? null : email)
                                .toString();
                        keyValue.putString("user_name_phone_email", value);
                    }
                });
    }

    /**
     * getCreditCurrencyCall is under common/pay, while the other three endpoints are under at/.
     */
    public interface UserInfoService {
        @FormUrlEncoded
        @POST("common/pay/getUserCreditCurrencyBussiness")
        Flowable<ResponseInfo<String>> getCreditCurrencyCall(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v2/getUserInfo")
        Flowable<ResponseInfo<UserInfo>> getUserInfoCall(@Field("requestData") NullData request);

        @FormUrlEncoded
        @POST("at/v1/updateUserInfo")
        Flowable<ResponseInfo<NullData>> updateUserInfoCall(@Field("requestData") UpdateUserInfoRequest request);

        @FormUrlEncoded
        @POST("at/v1/getUserDeposit")
        Flowable<ResponseInfo<UserDepositResponse>> getUserDepositCall(@Field("requestData") UserDepositRequest request);
    }
}
