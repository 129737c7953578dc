/*
 * Request carrying a phone number, an account name and a validation code from the constructor,
 * plus an optional phone code. Every field has a getter and a setter, and nothing is validated on
 * the way in.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class RetrieveAccountBySmsRequest {

    private String aiPhone;
    private String aiAccountname;
    private String aiValidateCode;
    /**
     * Not set by the constructor. It stays null unless setPhoneCode is called, and until then
     * getPhoneCode returns null.
     */
    private String phoneCode;

    /**
     * Argument order is phone, account name, validation code, matching the field order. All are
     * strings, so the compiler does not catch a swap.
     */
    public RetrieveAccountBySmsRequest(String aiPhone, String aiAccountname, String aiValidateCode) {
        this.aiPhone = aiPhone;
        this.aiAccountname = aiAccountname;
        this.aiValidateCode = aiValidateCode;
    }

    public String getAiAccountname() {
        return aiAccountname;
    }

    public String getAiPhone() {
        return aiPhone;
    }

    public String getAiValidateCode() {
        return aiValidateCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setAiAccountname(String aiAccountname) {
        this.aiAccountname = aiAccountname;
    }

    public void setAiPhone(String aiPhone) {
        this.aiPhone = aiPhone;
    }

    public void setAiValidateCode(String aiValidateCode) {
        this.aiValidateCode = aiValidateCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }
}
