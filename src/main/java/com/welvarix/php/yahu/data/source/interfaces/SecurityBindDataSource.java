/*
 * Declares reactive calls that bind, modify, unbind and verify account security items (phone,
 * email, login password and security question), plus an experience-account bind and a security
 * login. Eleven of the nineteen calls take a SecurityBindRequest bean. The phone steps, email code
 * binding, password check, password reset and binding check take loose strings instead. Every call
 * except fetchPhoneBindingUser, loginBySecurity and checkSecurityBinding emits NullData, so those
 * other calls return no payload to the caller.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.ExperienceUInfoRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.PhoneBindingUserResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.SecurityBindRequest;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

/**
 * 【安全绑定】数据总接口
 */
public interface SecurityBindDataSource {

    /**
     * Takes its own ExperienceUInfoRequest bean rather than the SecurityBindRequest used by most
     * calls here.
     */
    Flowable<NullData> bindExperienceAccount(ExperienceUInfoRequest requestBean);


    //判断手机号是否已注册，返回账户信息
    Flowable<PhoneBindingUserResponse> fetchPhoneBindingUser(String phone, String iPhone);

    //绑定手机-查询登录密码
    Flowable<NullData> verifySecurityPassword(String accountName, String accountPassword);

    //绑定手机-安全绑定信息
    Flowable<NullData> bindPhoneWithCode(String iPhone, String iPhoneCode, String itemID,String param);


    //验证-邮箱账户
    Flowable<NullData> bindSecurityEmailWithCode(String iEmail, String iEmailCode, String itemID, String param);

    //绑定邮箱-查询邮箱
    Flowable<NullData> bindSecurityEmail(SecurityBindRequest requestBean);

    //解绑邮箱-
    Flowable<NullData> unbindSecurityEmail(SecurityBindRequest requestBean);

    //修改邮箱
    Flowable<NullData> modifySecurityEmail(SecurityBindRequest requestBean);

    //修改手机
    Flowable<NullData> modifySecurityPhone(SecurityBindRequest requestBean);

    //解绑手机-解绑手机
    Flowable<NullData> unbindSecurityPhone(String iPhone, String iPhoneCode);

    //修改登录密码
    Flowable<NullData> modifySecurityPassword(SecurityBindRequest requestBean);

    //绑定登录密码
    Flowable<NullData> bindSecurityPassword(SecurityBindRequest requestBean);

    //解绑登录密码-原密码提交
    Flowable<NullData> unbindSecurityPassword(SecurityBindRequest requestBean);

    //重置登录密码
    Flowable<NullData> resetSecurityPassword(String itrueName, String iphone, String iPhoneCode);


    //绑定安全问题-
    Flowable<NullData> bindSecurityQuestion(SecurityBindRequest requestBean);

    //修改安全问题-修改
    Flowable<NullData> modifySecurityQuestion(SecurityBindRequest requestBean);

    //解绑安全问题-验证
    Flowable<NullData> unbindSecurityQuestion(SecurityBindRequest requestBean);


    /**
     * Unlike the bind calls, this emits a LoginResponse, the same result type as the password and
     * email logins in LoginDataSource.
     */
    Flowable<LoginResponse> loginBySecurity(SecurityBindRequest requestBean);


    //判断安全信息的绑定情况
    Flowable<Boolean> checkSecurityBinding(String password, String compareWord);

}
