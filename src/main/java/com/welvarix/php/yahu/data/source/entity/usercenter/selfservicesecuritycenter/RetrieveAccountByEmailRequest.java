/*
 * Request carrying an email address, an account name and a validation code, all set together by
 * the constructor. Each field has a matching getter and setter, and no value is checked.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class RetrieveAccountByEmailRequest {

    private String aiEmail;
    private String aiAccountname;
    private String aiValidateCode;

    /**
     * Arguments come in the order email, account name, validation code. Passing them swapped still
     * compiles, because all three are strings.
     */
    public RetrieveAccountByEmailRequest(String aiEmail, String aiAccountname, String aiValidateCode) {
        this.aiEmail = aiEmail;
        this.aiAccountname = aiAccountname;
        this.aiValidateCode = aiValidateCode;
    }

    public String getAiAccountname() {
        return aiAccountname;
    }

    public String getAiEmail() {
        return aiEmail;
    }

    public String getAiValidateCode() {
        return aiValidateCode;
    }

    public void setAiAccountname(String aiAccountname) {
        this.aiAccountname = aiAccountname;
    }

    public void setAiEmail(String aiEmail) {
        this.aiEmail = aiEmail;
    }

    public void setAiValidateCode(String aiValidateCode) {
        this.aiValidateCode = aiValidateCode;
    }
}
