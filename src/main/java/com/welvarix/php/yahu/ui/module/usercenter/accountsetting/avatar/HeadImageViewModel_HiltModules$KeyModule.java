/*
 * Always returns true from its one static provide method and holds no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.avatar;

public final class HeadImageViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
