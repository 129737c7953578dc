/*
 * Exposes provide, which always returns true and holds no other state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword;

public final class VerifyWithdrawalPasswordViewModel_HiltModules$KeyModule {
   public static boolean provide() {
      return true;
   }
}
