/*
 * Single-field request holding the email address that a verification code goes to.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.appeal;

public class SendEmailCodeRequest {
    public String email;//	邮箱
}
