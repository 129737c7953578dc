/*
 * Reports the key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail;

public final class WithdrawalDetailViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
