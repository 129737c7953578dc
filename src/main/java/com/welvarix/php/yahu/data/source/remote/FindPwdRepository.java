/*
 * Resets a forgotten password by email or by SMS, then clears the local password-set flag for that
 * login name and logs the session out. Both methods follow the same path: post the request to
 * FindPwdService, unwrap the ResponseInfo through CommonResponseTransformer, and run the side
 * effects in doOnNext so they happen only for an emitted result.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.commonlibrary.utils.kv.KeyValueUtils;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdResponse;
import com.welvarix.php.yahu.data.source.interfaces.FindPwdDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.net.RepositoryManager;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class FindPwdRepository extends BaseRepository implements FindPwdDataSource {

    @Override
    public Flowable<FindPwdResponse> resetPwdByEmail(FindPwdByEmailRequest request) {
        return getApiService(FindPwdService.class).findPwdByEmail(request).compose(new CommonResponseTransformer<>()).doOnNext(loginNamePasswordBean -> {
            // The key is the login name plus a fixed suffix, so login name "alice" gives
            // "alice_isSetLoginPassword", which is set to false. If the stream errors before
            // emitting, neither this write nor the logout happens. Both run before downstream
            // subscribers see the response.
            KeyValueUtils.getKeyValue().putBoolean(request.getLoginName() + "_isSetLoginPassword", false);
            //退出账号
            RepositoryManager.getInstance().logout();
        });
    }

    @Override
    public Flowable<FindPwdResponse> resetPwdBySms(FindPwdBySmsRequest request) {
        return getApiService(FindPwdService.class).findPwdBySms(request).compose(new CommonResponseTransformer<>()).doOnNext(loginNamePasswordBean -> {
            // This does the same flag write and logout as the email path, keyed by the login name
            // in the SMS request.
            KeyValueUtils.getKeyValue().putBoolean(request.getLoginName() + "_isSetLoginPassword", false);
            //退出账号
            RepositoryManager.getInstance().logout();
        });
    }

    public interface FindPwdService {
        @FormUrlEncoded
        @POST("at/v3/findPasswordByEmail")
        Flowable<ResponseInfo<FindPwdResponse>> findPwdByEmail(@Field("requestData") FindPwdByEmailRequest request);

        @FormUrlEncoded
        @POST("at/v3/findPasswordByPhone")
        Flowable<ResponseInfo<FindPwdResponse>> findPwdBySms(@Field("requestData") FindPwdBySmsRequest request);
    }
}
