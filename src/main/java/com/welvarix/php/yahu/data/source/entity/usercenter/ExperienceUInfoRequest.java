/*
 * Built empty and filled field by field through setters. Any field that is never set, such as the
 * bank fields when no card is given, stays null. Phone is the only field that can be read back.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * Completes an experience account: phone with its SMS code, and optionally a bank card and the
 * holder's name.
 */
public class ExperienceUInfoRequest {
    private String loginname;
    private String phone;
    private String phoneCode;
    private String sms;
    private String bankNo;
    private String bankName;
    private String accountName;

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    /**
     * The only getter, so after filling the request a caller can still read the entered phone from
     * it.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }
}
