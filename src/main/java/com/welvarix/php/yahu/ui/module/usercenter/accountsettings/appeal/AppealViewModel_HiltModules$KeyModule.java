/*
 * Supplies a constant true value through its one static provide method.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal;

public final class AppealViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
