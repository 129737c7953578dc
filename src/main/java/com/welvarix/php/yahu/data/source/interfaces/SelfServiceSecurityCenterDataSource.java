/*
 * Declares security-center calls for security questions, a security email and the security phone,
 * each returning a lazy RxJava Flowable. Writes yield NullData and lookups yield StrMsgResponse.
 * Several calls take a verification code or token that callers must obtain beforehand, because
 * this interface does not fetch them itself.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.common.StrMsgResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface SelfServiceSecurityCenterDataSource {

    /**
     * 设置密保问题
     */
    Flowable<NullData> setSecurityQuestion(String question, String answer, String loginPwd, String verificationCode);

    /**
     * 设置密保邮箱
     */
    Flowable<NullData> setSecurityEmail(String email, String verificationCode, String loginPwd, String token);

    /**
     * 校验邮箱收到的密保验证码是否正确
     */
    Flowable<NullData> verifySecurityCode(String email, String verificationCode);

    /**
     * 获取密保问题
     */
    Flowable<StrMsgResponse> getSecurityInfo(String oldQuestionResult, String newQuestion,
                                      String newQuestionResult, String currentLoginPwd);

    /**
     * 修改密保问题
     */
    Flowable<NullData> changeSecurityAnswer(String oldQuestionResult, String newQuestion,
                                            String newQuestionResult, String currentLoginPwd);

    /**
     * 获取密保邮箱是否设置
     */
    Flowable<StrMsgResponse> getSecurityStatus(String question, String result, String safeCode,
                                               String smsPassword, String email, String verificationCode);

    /**
     * 更新手机号,原来的时候传一个为空的参数
     */
    Flowable<NullData> updateSecurityPhone(String emailCode, String newVerificationCode, String phone, String token);

    /**
     * 获取手机验证码,未获取手机验证码前,两个都不用传，原来的手机号码才传第二个,获取新手机验证码需要传两个
     */
    Flowable<StrMsgResponse> getSecurityCodeMessage(String oldVerificationCode, String newToken, String newVerificationCode);

    /**
     * 更新问题答案，原来的修改答案
     */
    Flowable<NullData> updateSecurityAnswers(String question, String answer, String currentPwd, String verificationCode, String verifyCodeToken);

}
