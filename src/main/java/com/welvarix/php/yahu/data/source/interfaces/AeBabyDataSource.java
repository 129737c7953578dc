package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse;

import io.reactivex.Flowable;

/**
 * 【入口获取】数据总接口
 */
public interface AeBabyDataSource {

    //获取 宝宝娱乐
    Flowable<UrlPageResponse> fetchAeBabyUrlPage();

}
