package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Number of failed logins, as digits; from 3 on a captcha is asked for.
 */
public class LoginErrorNumResponse {
    private String errorNum;

    public String getErrorNum() {
        return errorNum;
    }
}
