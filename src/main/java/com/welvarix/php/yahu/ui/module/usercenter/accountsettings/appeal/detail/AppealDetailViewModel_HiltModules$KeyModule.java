/*
 * Always reports this key module as enabled with a constant true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.detail;

public final class AppealDetailViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
