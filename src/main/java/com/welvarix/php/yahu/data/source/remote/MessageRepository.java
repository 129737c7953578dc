/*
 * Reads and updates the user's inbox messages through the Service Retrofit interface. Each method
 * wraps its arguments in a request entity, posts it as the requestData form field and unwraps the
 * ResponseInfo reply with CommonResponseTransformer. The repository keeps no state of its own and
 * caches nothing, so every call goes to the server.
 */
package com.welvarix.php.yahu.data.source.remote;

import com.welvarix.php.yahu.data.source.entity.common.PagingRequest;
import com.welvarix.php.yahu.data.source.entity.homepage.StationLetterResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.message.BatchReadTopicRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.message.DeleteMailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.message.ReadedMailRequest;
import com.welvarix.php.yahu.data.source.interfaces.MessageDataSource;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;
import com.welvarix.php.yahu.data.source.remote.entity.ResponseInfo;
import com.welvarix.php.yahu.data.source.repository.BaseRepository;
import com.welvarix.php.yahu.data.source.utils.transformer.CommonResponseTransformer;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 消息
 */
public class MessageRepository extends BaseRepository implements MessageDataSource {

    /**
     * skip and limit pass unchanged into PagingRequest; no range check is done here, so zero or
     * negative values reach the server as given.
     */
    @Override
    public Flowable<MessageListResponse> fetchMessageList(int skip, int limit) {
        return getApiService(Service.class).getMailListByPage(new PagingRequest(skip, limit))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Marks one message read, identified by its numeric id.
     */
    @Override
    public Flowable<NullData> readMessage(int mailId) {
        return getApiService(Service.class).readedMail(new ReadedMailRequest(mailId))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Deletion takes a String id while reading takes an int, matching the two request entities.
     */
    @Override
    public Flowable<NullData> deleteMessage(String id) {
        return getApiService(Service.class).deleteMailRequest(new DeleteMailRequest(id))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Posts the empty body and emits the unread-info summary.
     */
    @Override
    public Flowable<StationLetterResponse> fetchStationLetter() {
        return getApiService(Service.class).getUnReadInfo(NullData.getInstance())
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Sends the topic id to the batchReadTopic endpoint wrapped in BatchReadTopicRequest.
     */
    @Override
    public Flowable<NullData> deleteMessageBatch(String topicId) {
        return getApiService(Service.class).batchReadTopicRequest(new BatchReadTopicRequest(topicId))
                .compose(new CommonResponseTransformer<>());
    }

    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path.
     */
    public interface Service {

        /**
         * 获取消息列表.
         */
        @FormUrlEncoded
        @POST("at/v1/getMailListByPage")
        Flowable<ResponseInfo<MessageListResponse>> getMailListByPage(@Field("requestData") PagingRequest request);

        /**
         * 标记消息已读.
         */
        @FormUrlEncoded
        @POST("at/v1/readedMail")
        Flowable<ResponseInfo<NullData>> readedMail(@Field("requestData") ReadedMailRequest request);

        /**
         * 删除消息.
         */
        @FormUrlEncoded
        @POST("at/v1/deleteMail")
        Flowable<ResponseInfo<NullData>> deleteMailRequest(@Field("requestData") DeleteMailRequest request);

        /**
         * 站内信息.
         */
        @FormUrlEncoded
        @POST("at/v1/getUnReadInfo")
        Flowable<ResponseInfo<StationLetterResponse>> getUnReadInfo(@Field("requestData") NullData request);

        /**
         * 一键已读.
         */
        @FormUrlEncoded
        @POST("at/v1/batchReadTopic")
        Flowable<ResponseInfo<NullData>> batchReadTopicRequest(@Field("requestData") BatchReadTopicRequest request);
    }
}
