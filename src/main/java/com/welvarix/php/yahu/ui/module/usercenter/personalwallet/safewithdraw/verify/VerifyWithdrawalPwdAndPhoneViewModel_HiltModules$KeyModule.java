/*
 * Always returns true, the entry this module contributes for the ViewModel key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify;

public final class VerifyWithdrawalPwdAndPhoneViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
