/*
 * Fetches the online payment address from getOnlinePayUrl and unwraps the ResponseInfo reply with
 * CommonResponseTransformer.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse;
import com.welvarix.php.yahu.data.source.interfaces.OnlinePayUrlDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 在线支付地址
 */
public class OnlinePayUrlRepository extends BaseRepository implements OnlinePayUrlDataSource {

    @Override
    public Flowable<OnlinePayUrlOldResponse> fetchOnlinePayUrl(String payWay) {
        // The request body is the shared empty NullData instance on every call, so each request
        // sends the same content.
        return getApiService(OnlinePayUrlService.class).getOnlinePayUrlRequest(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * requestData is the sole form field, as in the other services.
     */
    public interface OnlinePayUrlService {

        /**
         * 获取在线支付地址
         */
        @FormUrlEncoded
        @POST("at/v1/getOnlinePayUrl")
        Flowable<ResponseInfo<OnlinePayUrlOldResponse>> getOnlinePayUrlRequest(@Field("requestData") NullData request);
    }
}
