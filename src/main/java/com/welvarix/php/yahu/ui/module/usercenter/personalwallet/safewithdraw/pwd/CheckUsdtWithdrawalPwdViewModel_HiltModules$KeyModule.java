/*
 * provide() always returns true and reads no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd;

public final class CheckUsdtWithdrawalPwdViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
