/*
 * Declares the Hilt injection hook that fills an EnterWithdrawalPasswordDialog's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.enterwithdrawalpassword;

public interface EnterWithdrawalPasswordDialog_GeneratedInjector {
  void injectDialog(EnterWithdrawalPasswordDialog dialog);
}
