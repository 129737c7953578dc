/*
 * Groups an account name, phone, email and password that the constructor sets all at once and the
 * setters can later change one by one.
 */
package com.welvarix.php.yahu.data.source.entity.withdraw;

public class UnbindQuestionRequest {

    private String aiAccountname;
    private String aiPhone;
    private String aiEmail;
    /**
     * The password is kept as a plain String field for as long as the object lives.
     */
    private String aiPassword;

    /**
     * Stores each argument as given, with no null or format check. The parameters run phone then
     * email, while the getters are in alphabetical order, so a positional call must follow this
     * signature.
     */
    public UnbindQuestionRequest(String aiAccountname, String aiPhone, String aiEmail, String aiPassword) {
        this.aiAccountname = aiAccountname;
        this.aiPhone = aiPhone;
        this.aiEmail = aiEmail;
        this.aiPassword = aiPassword;
    }

    public String getAiAccountname() {
        return aiAccountname;
    }

    public String getAiEmail() {
        return aiEmail;
    }

    public String getAiPassword() {
        return aiPassword;
    }

    public String getAiPhone() {
        return aiPhone;
    }

    public void setAiAccountname(String aiAccountname) {
        this.aiAccountname = aiAccountname;
    }

    public void setAiEmail(String aiEmail) {
        this.aiEmail = aiEmail;
    }

    public void setAiPassword(String aiPassword) {
        this.aiPassword = aiPassword;
    }

    public void setAiPhone(String aiPhone) {
        this.aiPhone = aiPhone;
    }
}
