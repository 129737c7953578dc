/*
 * Declares registration calls that each return a Flowable: the tip text, the register page URL,
 * and registration by code, by request bean, by email with a code, and by a captcha variant.
 */
package com.welvarix.php.yahu.data.source.interfaces;

import com.welvarix.php.yahu.data.source.entity.common.UrlPageResponse;
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterRequest;
import com.welvarix.php.yahu.data.source.entity.usercenter.RegisterResponse;

import io.reactivex.Flowable;

/**
 * 【账户注册】数据总接口
 */
public interface RegisterDataSource {

    //查询注册提示语
    Flowable<String> fetchRegisterTip();

    //查询注册页面URL
    Flowable<UrlPageResponse> fetchRegisterPage();

    //注册-保存注册码进本地
    Flowable<RegisterResponse> registerByCode(String registerCode);

    //注册-用户注册
    Flowable<RegisterResponse> registerUser(RegisterRequest requestBean);

    //执行邮箱注册
    Flowable<RegisterResponse> registerByEmail(String email, String password, String code);

    /**
     * Takes the password first, then iTrueName, iQQ and iPhone as separate Strings, so a call must
     * follow this order exactly because the types cannot catch a swap.
     */
    Flowable<RegisterResponse> registerWithCaptcha(String password, String iTrueName,String iQQ,String iPhone);

}
