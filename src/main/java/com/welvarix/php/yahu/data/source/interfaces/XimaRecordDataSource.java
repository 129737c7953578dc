/*
 * Declares one paged lookup of xima records by index and page size, returned lazily as a Flowable.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.deposit.XimaRecordListResponse;

import io.reactivex.Flowable;

public interface XimaRecordDataSource {

    /**
     * 获取洗码记录
     */
    Flowable<XimaRecordListResponse> getXimaRecords(int index, int pagerSize);

}
