/*
 * Logs the user out on the server through the loginOut endpoint, then clears local account state
 * through AccountRepository.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.interfaces.LogoutDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.repository.user.AccountRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class LogoutRepository extends BaseRepository implements LogoutDataSource {

    @Override
    public Flowable<Object> logoutUser() {
        // The local logout runs in doOnNext, so it happens only after the server call succeeds and
        // the transformer emits; on error the local session is left as it was.
        return getApiService(LoginOutService.class).loginOut(NullData.getInstance())
                .compose(new CommonResponseTransformer<>())
                .doOnNext(result -> AccountRepository.getInstance().logoutUser());
    }

    public interface LoginOutService {

        /**
         * 登出
         */
        @FormUrlEncoded
        @POST("at/v1/loginOut")
        Flowable<ResponseInfo<Object>> loginOut(@Field("requestData") NullData request);

    }
}
