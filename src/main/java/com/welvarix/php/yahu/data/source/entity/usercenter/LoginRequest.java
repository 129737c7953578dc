/*
 * Login request with six string fields filled through setters; only loginname, password and
 * validateCode also have getters.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

import com.google.gson.Gson;

public class LoginRequest {
    private String loginType;
    private String loginname;
    private String password;
    private String phoneCode;
    private String sms;
    private String validateCode;

    public String getLoginname() {
        return loginname;
    }
    public String getPassword() {
        return password;
    }
    public String getValidateCode() {
        return validateCode;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    /**
     * Creates a new Gson instance on each call and serializes the object. Under Gson defaults,
     * null fields are left out, so after only setLoginname("a") the result is {"loginname":"a"}.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
