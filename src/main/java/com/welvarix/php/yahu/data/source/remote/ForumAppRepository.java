/*
 * Fetches the forum app download URL with one form POST whose requestData field carries the
 * NullData instance. It unwraps the ResponseInfo through CommonResponseTransformer, so callers get
 * a ForumAppDownloadUrlResponse.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.homepage.ForumAppDownloadUrlResponse;
import com.welvarix.php.yahu.data.source.interfaces.ForumAppDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ForumAppRepository extends BaseRepository implements ForumAppDataSource {

    @Override
    public Flowable<ForumAppDownloadUrlResponse> fetchForumAppDownloadUrl() {
        // Nothing is cached here. Each call builds a new stream, and the Retrofit request runs
        // when that stream is subscribed.
        return getApiService(Service.class).getForumAppUrl(NullData.getInstance()).compose(new CommonResponseTransformer<>());
    }

    public interface Service {
        @FormUrlEncoded
        @POST("at/v1/getForum")
        Flowable<ResponseInfo<ForumAppDownloadUrlResponse>> getForumAppUrl(@Field("requestData") NullData request);
    }
}
