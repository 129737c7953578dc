/*
 * Reports the key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

public final class RetrieveWithdrawalPasswordViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
