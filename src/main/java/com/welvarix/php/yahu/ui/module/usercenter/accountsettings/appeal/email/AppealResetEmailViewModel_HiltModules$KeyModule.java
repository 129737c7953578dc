/*
 * Always reports this key module as enabled by returning a constant true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email;

public final class AppealResetEmailViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
