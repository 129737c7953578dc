package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * The session a login opens: token, login name and role. flag "1" means the yearly bonus was
 * received, isEditPassword "1" that a login password is set.
 */
public class LoginResponse {
    private String token;
    private String loginName;
    private String role;
    private String flag;
    private String isEditPassword;

    public String getToken() {
        return token;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getRole() {
        return role;
    }

    public String getFlag() {
        return flag;
    }

    public String getIsEditPassword() {
        return isEditPassword;
    }
}
