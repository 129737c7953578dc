/*
 * Reports this key module as enabled; isEnabled has no condition.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.main;

public final class SelfHelpPreferentialViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
