/*
 * Fetches the home page's instant dynamic list. It wraps the id in a PagingRequest, posts it as
 * the requestData form field, and unwraps the ResponseInfo through CommonResponseTransformer into
 * an InstantDynamicResponse.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.common.PagingRequest;
import com.welvarix.php.yahu.data.source.entity.homepage.InstantDynamicResponse;
import com.welvarix.php.yahu.data.source.interfaces.InstantDynamicDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class InstantDynamicRepository extends BaseRepository implements InstantDynamicDataSource {

    @Override
    public Flowable<InstantDynamicResponse> fetchInstantDynamics(int id, int pageSize) {
        // A new PagingRequest is built per call from id. No page state is kept in the repository,
        // so the caller must track which id to send next.
        return getApiService(InstantDynamicService.class).queryIndexTopList(new PagingRequest(id)).compose(new CommonResponseTransformer<>());
    }

    public interface InstantDynamicService {
        @FormUrlEncoded
        @POST("at/v1/queryIndexTopList")
        Flowable<ResponseInfo<InstantDynamicResponse>> queryIndexTopList(@Field("requestData") PagingRequest request);
    }
}
