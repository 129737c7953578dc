/*
 * Marks the key module as enabled, because isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify;

public final class VerifyLastPhoneOrEmailViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
