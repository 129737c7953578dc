/*
 * Declares withdrawal-password calls: a code check, a first-time set, an update, and recovery by
 * SMS or email, each a lazy Flowable of NullData. The recovery calls take prebuilt request
 * entities, while the others take loose fields.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdByEmailRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.FindPwdBySmsRequest;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface WithdrawalPasswordDataSource {

    /**
     * 验证提款密码验证码是否正确
     */
    Flowable<NullData> verifyWithdrawalCode(String verificationCode);

    /**
     * 设置提款密码
     */
    Flowable<NullData> setWithdrawalPassword(String confirmPwd, int isVerify);

    /**
     * 更新提款密码
     */
    Flowable<NullData> updateWithdrawalPassword(String confirmPwd, String currentPwd, int isVerify);

    /**
     * 通过短信找回忘记提款密码
     */
    Flowable<NullData> findWithdrawalPasswordBySms(FindPwdBySmsRequest request);

    /**
     * 通过邮箱找回忘记提款密码
     */
    Flowable<NullData> findWithdrawalPasswordByEmail(FindPwdByEmailRequest request);

}
