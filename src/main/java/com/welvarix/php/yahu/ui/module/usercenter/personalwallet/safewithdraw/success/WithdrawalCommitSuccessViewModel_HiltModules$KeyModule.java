/*
 * provide() always returns true and reads no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.success;

public final class WithdrawalCommitSuccessViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
