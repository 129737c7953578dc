/*
 * Injection entry point the dialog's component implements; injectMembers casts to it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify;

public interface VerifyWithdrawalPwdAndPhoneDialog_GeneratedInjector {
    void injectDialog(VerifyWithdrawalPwdAndPhoneDialog dialog);
}
