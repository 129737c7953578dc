package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * A registration. registerType "1" registers an account name with a captcha, "2" a phone or email
 * with its code (sms); phoneCode is the dialling code without "+".
 */
public class RegisterRequest {
    private String loginname;
    private String password;
    private String validateCode;
    private String phone;
    private String sms;
    private String phoneCode;
    private String registerType;

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }
}
