/*
 * Declares one reactive call that takes a single params string and emits a callback service
 * response.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.CallbackServiceResponse;

import io.reactivex.Flowable;

/**
 * 【掉单补单】获取掉单补单 URL
 */
public interface CallbackServiceDataSource {

    Flowable<CallbackServiceResponse> fetchCallbackService(String params);

}
