package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Asks how many failed logins an account has.
 */
public class LoginErrorNumRequest {
    private final String loginName;

    public LoginErrorNumRequest(String loginName) {
        this.loginName = loginName;
    }
}
