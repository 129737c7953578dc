/*
 * Request body for email verification during an appeal; validateType defaults to 1.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class AppealVerifyEmailRequest {
    public String validateType="1";//	验证方式
    public String emailCode;//	code
    public String email;//	邮箱
}
