/*
 * Request combining a login name, account name, phone, email and validation code from the
 * constructor with a phone code that can be set later. Every field has a getter and a setter, so
 * any value can be replaced after construction. Nothing checks for null or empty input.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class UnlockAccountByInfoRequest {

    private String aiLoginname;
    private String aiAccountname;
    private String aiPhone;
    private String aiEmail;
    private String aiValidateCode;
    /**
     * The only field the constructor does not set; it is null until setPhoneCode runs.
     */
    private String phoneCode;

    /**
     * Takes five strings in the order login name, account name, phone, email, validation code. The
     * compiler cannot catch two of them being swapped, so callers must keep this order.
     */
    public UnlockAccountByInfoRequest(String aiLoginname, String aiAccountname, String aiPhone, String aiEmail, String aiValidateCode) {
        this.aiLoginname = aiLoginname;
        this.aiAccountname = aiAccountname;
        this.aiPhone = aiPhone;
        this.aiEmail = aiEmail;
        this.aiValidateCode = aiValidateCode;
    }

    public String getAiAccountname() {
        return aiAccountname;
    }

    public String getAiEmail() {
        return aiEmail;
    }

    public String getAiLoginname() {
        return aiLoginname;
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

    public void setAiEmail(String aiEmail) {
        this.aiEmail = aiEmail;
    }

    public void setAiLoginname(String aiLoginname) {
        this.aiLoginname = aiLoginname;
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
