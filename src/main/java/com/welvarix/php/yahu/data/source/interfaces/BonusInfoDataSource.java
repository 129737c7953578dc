/*
 * Declares reactive calls for bonus data: a page URL, paged records filtered by status, the
 * transfer-out platforms for one item, and a submission of that item with a game account and bank
 * password. itemGuid is the key shared by the platform lookup and the submission.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusInfoRecordsResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.BonusTransferOutPlatResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface BonusInfoDataSource {

    Flowable<UrlPageResponse> fetchBonusPage(String url);

    /**
     * pageNum and pageSize are plain ints; this interface enforces no range on them.
     */
    Flowable<BonusInfoRecordsResponse>fetchBonusInfoRecords(int pageNum, int pageSize, String status);

    Flowable<BonusTransferOutPlatResponse> fetchBonusTransferOutPlat(String itemGuid);

    Flowable<NullData> submitBonusInfo(String itemGuid, String gameAccount, String bankPwd);

}
