/*
 * Request carrying an email address, an optional type and a validation code, with login name and
 * real name added afterwards through setters.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter.selfservicesecuritycenter;

public class EmailCodeRequest {

    private final String email;
    /**
     * Cannot be final because the two-argument constructor leaves it unassigned.
     */
    private String type;
    private final String validateCode;

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    private String loginName;
    private String realName;

    public EmailCodeRequest(String email, String type, String validateCode) {
        this.email = email;
        this.type = type;
        this.validateCode = validateCode;
    }

    /**
     * Leaves type null. loginName and realName also stay null unless their setters are called.
     */
    public EmailCodeRequest(String email, String validateCode) {
        this.email = email;
        this.validateCode = validateCode;
    }
}
