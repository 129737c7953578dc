/*
 * Wraps two password endpoints through the nested UpdatePwdService, each unwrapped by
 * CommonResponseTransformer. One changes the login password by posting the old and new values and
 * returns an UpdatePwdResponse. The other checks a login password and returns NullData.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdatePwdRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.UpdatePwdResponse;
import com.welvarix.php.yahu.data.source.interfaces.UpdatePwdDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 接口——修改密码
 */
public class UpdatePwdRepository extends BaseRepository implements UpdatePwdDataSource {

    /**
     * 更改密码
     *
     * @param password    密码
     * @param newPassword 新密码
     */
    @Override
    public Flowable<UpdatePwdResponse> updatePassword(String password, String newPassword) {
        // Current password first, new one second; swapping them would send the new value as the
        // current one.
        UpdatePwdRequest request = new UpdatePwdRequest(password, newPassword);
        return getApiService(UpdatePwdService.class).changePasswordCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * 验证登录密码
     */
    @Override
    public Flowable<NullData> verifyUpdatePwd(String newPwd) {
        // Built empty and filled by setter; only the password field is set, and it receives the
        // newPwd argument.
        SecurityBindRequest request = new SecurityBindRequest();
        request.setPassword(newPwd);
        return getApiService(UpdatePwdService.class).checkLoginPasswordCall(request)
                .compose(new CommonResponseTransformer<>());
    }

    public interface UpdatePwdService {

        /**
         * This path is under v3, while the password check uses v1.
         */
        @FormUrlEncoded
        @POST("at/v3/changePassword")
        Flowable<ResponseInfo<UpdatePwdResponse>> changePasswordCall(@Field("requestData") UpdatePwdRequest request);

        @FormUrlEncoded
        @POST("at/v1/checkLoginPass")
        Flowable<ResponseInfo<NullData>> checkLoginPasswordCall(@Field("requestData") SecurityBindRequest request);
    }
}
