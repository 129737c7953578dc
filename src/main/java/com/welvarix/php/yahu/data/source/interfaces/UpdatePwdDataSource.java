/*
 * Declares a check of the current password and a change of it, each a lazy Flowable. Only the
 * change returns a response entity.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.UpdatePwdResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface UpdatePwdDataSource {
    /**
     * 修改登陆密码
     */
    Flowable<UpdatePwdResponse> updatePassword(String oldPassword, String newPassword);

    /**
     * 验证旧密码是否正确
     */
    Flowable<NullData> verifyUpdatePwd(String password);
}
