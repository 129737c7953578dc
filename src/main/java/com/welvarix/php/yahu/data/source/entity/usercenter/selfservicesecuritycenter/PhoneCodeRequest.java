/*
 * Request carrying a phone number, an optional type and a validation code, plus a phone code,
 * login name and real name that are set only through setters. It matches the email code request
 * with a phone code added.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class PhoneCodeRequest {

    private final String phone;
    /**
     * Cannot be final because the two-argument constructor leaves it unassigned, so it stays null
     * there.
     */
    private String type;
    private final String validateCode;
    /**
     * Set only through setPhoneCode, and the only field here with a getter.
     */
    private String phoneCode;

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    private String loginName;
    private String realName;

    public PhoneCodeRequest(String phone, String type, String validateCode) {
        this.phone = phone;
        this.type = type;
        this.validateCode = validateCode;
    }

    public PhoneCodeRequest(String phone, String validateCode) {
        this.phone = phone;
        this.validateCode = validateCode;
    }
}
