/*
 * Declares verification helpers: one sends a code for a given type, and two others emit the code
 * and the token as plain Strings, all lazily through Flowable.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface VerificationDataSource {

    /**
     * 进行发送验证码
     */
    Flowable<NullData> sendVerificationCode(String verificationType);

    /**
     * 获取验证码
     */
    Flowable<String> getVerificationCode();

    /**
     * 获取验证token
     */
    Flowable<String> getVerificationToken();

}
