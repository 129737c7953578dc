/*
 * Declares the single method that Hilt_VerifyWithdrawalPwdDialog's inject() calls, after casting
 * its component, to fill a VerifyWithdrawalPwdDialog.
 */
package com.welvarix.php.yahu.ui.module.usercenter.bankcardinfo.dialog;

public interface VerifyWithdrawalPwdDialog_GeneratedInjector {
  void injectVerifyWithdrawalPwdDialog(VerifyWithdrawalPwdDialog verifyWithdrawalPwdDialog);
}
