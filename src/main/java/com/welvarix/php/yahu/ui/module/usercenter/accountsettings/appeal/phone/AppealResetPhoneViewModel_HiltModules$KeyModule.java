/*
 * Holds a single static method, provide, which returns true unconditionally.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.phone;

public final class AppealResetPhoneViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
