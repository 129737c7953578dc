/*
 * Request for SMS verification in an appeal; validateType also defaults to 1.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class AppealVerifyPhoneRequest {
    public String phone;//	手机号
    public String smsCode;//	验证码
    public String validateType="1";//	验证方式
}
