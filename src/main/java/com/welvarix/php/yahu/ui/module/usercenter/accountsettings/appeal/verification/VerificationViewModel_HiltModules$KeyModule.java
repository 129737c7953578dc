/*
 * Contains just one static provide method, which returns true unconditionally.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification;

public final class VerificationViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
