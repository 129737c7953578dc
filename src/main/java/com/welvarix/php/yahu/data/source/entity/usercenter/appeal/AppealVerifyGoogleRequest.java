/*
 * Request for Google Authenticator verification in an appeal; validateType defaults to 3.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class AppealVerifyGoogleRequest {
    public String validateType="3";//	验证方式
    public String key;//	谷歌密钥
    public String keyCode;//	谷歌验证码
}
