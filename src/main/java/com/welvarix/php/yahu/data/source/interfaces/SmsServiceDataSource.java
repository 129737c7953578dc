/*
 * Declares one call that asks the backend to send an SMS code, returning a lazy Flowable of
 * NullData.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface SmsServiceDataSource {

    /**
     * 发送短信验证码
     */
    Flowable<NullData> sendSmsCode(String phone, String type, String verifyCode, String verifyCodeToken, String revBackProjectId);

}
