package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.homepage.StationLetterResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.MessageListResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

/**
 * A single read takes an int id. Delete and batch delete take the ids as one String.
 */
public interface MessageDataSource {

    Flowable<MessageListResponse> fetchMessageList(int pageIndex, int pageSize);

    Flowable<StationLetterResponse> fetchStationLetter();

    Flowable<NullData> readMessage(int id);

    Flowable<NullData> deleteMessageBatch(String ids);

    Flowable<NullData> deleteMessage(String ids);

}
