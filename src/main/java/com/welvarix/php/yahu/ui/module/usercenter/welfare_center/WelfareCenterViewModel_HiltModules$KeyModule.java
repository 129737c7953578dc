/*
 * Exposes a static provide() that always returns true and keeps no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center;

public final class WelfareCenterViewModel_HiltModules$KeyModule {
  /**
   * Returns true
   */
  public static boolean provide() {
    return true;
  }
}
