package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.homepage.StationLetterResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

/**
 * A single delete takes an int id. Batch delete and read take the ids as one String.
 */
public interface MessageDataSource {

    Flowable<MessageListResponse> fetchMessageList(int pageIndex, int pageSize);

    Flowable<StationLetterResponse> fetchStationLetter();

    Flowable<NullData> deleteMessage(int id);

    Flowable<NullData> deleteMessageBatch(String ids);

    Flowable<NullData> readMessage(String ids);

}
