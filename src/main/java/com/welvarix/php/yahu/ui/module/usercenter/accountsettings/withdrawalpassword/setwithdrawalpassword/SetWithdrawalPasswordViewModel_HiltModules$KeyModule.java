/*
 * Holds one static method, provide(), and it always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword;

public final class SetWithdrawalPasswordViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
