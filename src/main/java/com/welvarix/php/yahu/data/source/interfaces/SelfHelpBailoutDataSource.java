/*
 * Declares the bailout calls the data layer offers: paged record queries, the platform list,
 * summary lookups by platform code or by platform name, and submitting an application. Every
 * method returns an RxJava Flowable, so nothing runs until a caller subscribes. Submission yields
 * NullData instead of a response entity.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.deposit.BailoutRecordListResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.BailoutRecordResponse;
import com.welvarix.php.yahu.data.source.entity.selfhelppreferential.PlatformsResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.selfhelp.BailoutsResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface SelfHelpBailoutDataSource {

    /**
     * 获取补损记录
     */
    Flowable<BailoutRecordListResponse> getBailoutRecordList(int index , int pageSize, String startTime, String endTime);

    /**
     * 获取补损平台列表
     */
    Flowable<PlatformsResponse> getPlatforms();

    /**
     * 获取补损概要
     */
    Flowable<BailoutsResponse> getBailoutsWithCode(String platformCode, boolean rev66Mobile, String couponSn);

    /**
     * 获取补损概要
     */
    Flowable<BailoutsResponse> getBailouts(String platformName, boolean rev66Mobile);

    /**
     * 获取申请记录
     */
    Flowable<BailoutRecordResponse> getBailoutRecord(int currentTime, int pageSize);

    /**
     * 提交补损申请
     */
    Flowable<NullData> submitBailout(String platformCode, boolean isFullAmount, String platformName);

}
