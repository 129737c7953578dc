/*
 * Declares one reactive call that turns a params string into an online pay URL response.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.deposit.OnlinePayUrlOldResponse;

import io.reactivex.Flowable;

/**
 * 【存款操作】获取在线存款URL
 */
public interface OnlinePayUrlDataSource {

    Flowable<OnlinePayUrlOldResponse> fetchOnlinePayUrl(String params);

}
