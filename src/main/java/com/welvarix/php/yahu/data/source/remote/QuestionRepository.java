/*
 * Serves help-center questions: the list of main titles, one question by id and a keyword search.
 * Each method posts its request to a QuestionService endpoint as the requestData field and unwraps
 * the reply with CommonResponseTransformer; nothing is cached.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.preferential.PreferentialDetailsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionDetailModel;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionMainModel;
import com.welvarix.php.yahu.data.source.entity.usercenter.QuestionQueryRequest;
import com.welvarix.php.yahu.data.source.interfaces.QuestionDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 问题相关
 */
public class QuestionRepository extends BaseRepository implements QuestionDataSource {

    @Override
    public Flowable<List<QuestionMainModel>> fetchQuestionMainList() {
        // Posts the empty body; the title list needs no parameters.
        return getApiService(QuestionService.class).queryTitleList(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<QuestionDetailModel> fetchQuestionDetail(int id) {
        // The numeric id is wrapped in PreferentialDetailsRequest, an entity from the preferential
        // package reused here to carry it.
        return getApiService(QuestionService.class).queryOneQa(new PreferentialDetailsRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    @Override
    public Flowable<List<QuestionDetailModel>> fetchQuestionDetailList(String questionKey) {
        // The search key is sent as given; a null or empty key reaches the server without any
        // check here.
        return getApiService(QuestionService.class).searchQa(new QuestionQueryRequest(questionKey))
                .compose(new CommonResponseTransformer<>());
    }

    public interface QuestionService {

        /**
         * 帮助中心 查询主标题
         */
        @FormUrlEncoded
        @POST("at/v1/hcQueryTitleList")
        Flowable<ResponseInfo<List<QuestionMainModel>>> queryTitleList(@Field("requestData") NullData request);

        /**
         * 帮助中心 查询问答
         */
        @FormUrlEncoded
        @POST("at/v1/hcQueryOneQA")
        Flowable<ResponseInfo<QuestionDetailModel>> queryOneQa(@Field("requestData") PreferentialDetailsRequest request);

        /**
         * 搜索指定问答
         */
        @FormUrlEncoded
        @POST("at/v1/hcSearchQA")
        Flowable<ResponseInfo<List<QuestionDetailModel>>> searchQa(@Field("requestData") QuestionQueryRequest request);
    }
}
