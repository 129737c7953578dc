package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * The session a registration opens: login name and token.
 */
public class RegisterResponse {
    private String loginName;
    private String token;

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }
}
