/*
 * Request holding a login name and a password, both set by the constructor, each with its own
 * getter and setter.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class UnlockAccountByPasswordRequest {

    private String aiLoginname;
    private String aiPassword;

    /**
     * Stores both arguments as given, including null or empty strings, with the login name first.
     */
    public UnlockAccountByPasswordRequest(String aiLoginname, String aiPassword) {
        this.aiLoginname = aiLoginname;
        this.aiPassword = aiPassword;
    }

    public String getAiLoginname() {
        return aiLoginname;
    }

    public String getAiPassword() {
        return aiPassword;
    }

    public void setAiLoginname(String aiLoginname) {
        this.aiLoginname = aiLoginname;
    }

    public void setAiPassword(String aiPassword) {
        this.aiPassword = aiPassword;
    }
}
