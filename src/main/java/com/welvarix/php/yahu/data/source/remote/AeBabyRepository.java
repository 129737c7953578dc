/*
 * Fetches a URL page entity from the backend with a form POST that takes no parameters, then
 * unwraps the ResponseInfo envelope into the bare entity.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse;
import com.welvarix.php.yahu.data.source.interfaces.AeBabyDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class AeBabyRepository extends BaseRepository implements AeBabyDataSource {

    /**
     * Retrofit contract. The endpoint takes no input, so the requestData field carries the
     * NullData placeholder.
     */
    public interface Service {
        @FormUrlEncoded
        @POST("at/v1/getBaby")
        Flowable<ResponseInfo<UrlPageResponse>> requestBaby(@Field("requestData") NullData data);

    }

    @Override
    public Flowable<UrlPageResponse> fetchAeBabyUrlPage() {
        // The request is sent only once the Flowable is subscribed. The transformer turns
        // ResponseInfo<UrlPageResponse> into UrlPageResponse.
        return getApiService(Service.class).requestBaby(NullData.getInstance()).compose(new CommonResponseTransformer<>());

    }
}
