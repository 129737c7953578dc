package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.usercenter.LoginErrorNumResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.LoginResponse;
import com.welvarix.php.yahu.data.source.remote.entity.NullData;

import io.reactivex.Flowable;

/**
 * 【账户登录】数据总接口
 */
public interface LoginDataSource {

    //查询最新公告
    Flowable<String> fetchLoginNotice();

    //查询登录成功提示语
    Flowable<String> fetchLoginTip();

    //清空上次登录记录
    Flowable<NullData> clearLoginRecord();

    //查询登录页面的账号密码错误次数
    Flowable<LoginErrorNumResponse> fetchLoginErrorNum(String userAccount);

    //保存登录信息
    Flowable<NullData> saveLoginPreference(String account, boolean isRemember);

    //执行帐号登录
    Flowable<LoginResponse> loginWithPassword(String accountName,String accountPassword,String yzCode);

    //执行邮箱登录
    Flowable<LoginResponse> loginWithEmail(String userName,String userPass,String emailYzCode);

}
