/*
 * Carries four SMS notification settings as strings: changePassword, withdrawalAppliy,
 * depositExecut and selfPromotion.
 */
package com.welvarix.php.yahu.data.source.entity.usercenter;

public class SmsCustomizationRequest {
    private String changePassword;
    private String withdrawalAppliy;
    private String depositExecut;
    private String selfPromotion;

    /**
     * This is the only constructor and it requires all four values, so a missing setting must be
     * passed as null. Argument order matters: all four are Strings, so the compiler cannot catch a
     * swap. Each value can be replaced later through its setter.
     */
    public SmsCustomizationRequest(String changePassword, String withdrawalAppliy, String depositExecut, String selfPromotion) {
        this.changePassword = changePassword;
        this.withdrawalAppliy = withdrawalAppliy;
        this.depositExecut = depositExecut;
        this.selfPromotion = selfPromotion;
    }

    public String getChangePassword() {
        return changePassword;
    }

    public void setChangePassword(String changePassword) {
        this.changePassword = changePassword;
    }

    public String getWithdrawalAppliy() {
        return withdrawalAppliy;
    }

    public void setWithdrawalAppliy(String withdrawalAppliy) {
        this.withdrawalAppliy = withdrawalAppliy;
    }

    public String getDepositExecut() {
        return depositExecut;
    }

    public void setDepositExecut(String depositExecut) {
        this.depositExecut = depositExecut;
    }

    public String getSelfPromotion() {
        return selfPromotion;
    }

    public void setSelfPromotion(String selfPromotion) {
        this.selfPromotion = selfPromotion;
    }
}
