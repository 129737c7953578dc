/*
 * Carries a withdrawal password to set or modify, with isPassWord saying which of the two applies.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * 设置或修改提款密码请求
 */

public class UpdateWithdrawalPwdRequest {
    /**
     * Named values for isPassWord. The constructors accept any int without checking it against
     * them.
     */
    public static final int SET_PASSWORD = 0;
    public static final int MODIFY_PASSWORD = 1;
    private String password;
    private final String newPassword;
    private final int isPassWord;
    private String smsCode;

    /**
     * Leaves password and smsCode null. Only smsCode can be filled later, because password,
     * newPassword and isPassWord have no setters.
     */
    public UpdateWithdrawalPwdRequest(String newPassword, int isPassWord) {
        this.newPassword = newPassword;
        this.isPassWord = isPassWord;
    }

    public UpdateWithdrawalPwdRequest(String password, String newPassword, int isPassWord) {
        this.password = password;
        this.newPassword = newPassword;
        this.isPassWord = isPassWord;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
