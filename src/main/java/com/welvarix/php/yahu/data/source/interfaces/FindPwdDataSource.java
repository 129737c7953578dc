/*
 * Declares two password resets, one by SMS and one by email. Each takes its own request bean, and
 * both emit the same FindPwdResponse type.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdResponse;

import io.reactivex.Flowable;

/**
 * 【账户安全】数据总接口
 */
public interface FindPwdDataSource {

    Flowable<FindPwdResponse> resetPwdBySms(FindPwdBySmsRequest requestBean);

    Flowable<FindPwdResponse> resetPwdByEmail(FindPwdByEmailRequest requestBean);

}
