/*
 * Supplies a constant true value through its one static provide method.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist;

public final class AppealListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
