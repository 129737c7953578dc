/*
 * Carries a password change: the original and new password, optionally a question id with its
 * answer, and an SMS code set separately.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

/**
 * 修改密码请求
 */

public class UpdatePwdRequest {
    private String originalPassword;
    private String newPassword;
    private int questId;
    private String answer;
    private String smsCode;

    public UpdatePwdRequest() {
    }

    /**
     * Leaves questId at 0, and answer and smsCode null.
     */
    public UpdatePwdRequest(String originalPassword, String newPassword) {
        this.originalPassword = originalPassword;
        this.newPassword = newPassword;
    }

    /**
     * The only constructor that fills questId and answer. Both must come from the caller.
     */
    public UpdatePwdRequest(String originalPassword, String newPassword, int questId, String answer) {
        this.originalPassword = originalPassword;
        this.newPassword = newPassword;
        this.questId = questId;
        this.answer = answer;
    }

    public String getOriginalPassword() {
        return originalPassword;
    }

    public void setOriginalPassword(String originalPassword) {
        this.originalPassword = originalPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public int getQuestId() {
        return questId;
    }

    public void setQuestId(int questId) {
        this.questId = questId;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * smsCode has no getter and no constructor parameter. This setter is the only way to fill it,
     * and it stays null otherwise.
     */
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
