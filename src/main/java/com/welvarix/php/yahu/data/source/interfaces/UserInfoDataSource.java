/*
 * Declares user-profile calls: loading info for a member or agent account, reading a text notice,
 * reading basic info and updating contact fields. All of them return lazy Flowables, and the
 * update yields NullData.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.UserInfo;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

public interface UserInfoDataSource {
    /**
     * 加载用户信息
     *
     * @param isMember true: 站会员账号  false: 代理账号
     */
    Flowable<UserInfo> loadUserInfo(boolean isMember);

    /**
     * 获取头像上方的公告
     */
    Flowable<String> getUserInfoText();

    /**
     * 获取用户基本信息
     */
    Flowable<UserInfo> getUserInfo();

    /**
     * 修改用户信息
     */
    Flowable<NullData> updateUserInfo(String email, String phone,
                                      String qq, String wechat,
                                      String birthday, String bank);
}
