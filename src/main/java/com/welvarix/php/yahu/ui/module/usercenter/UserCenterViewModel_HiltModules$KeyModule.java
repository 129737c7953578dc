/*
 * Its provide method returns a constant true; the class holds no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter;

public final class UserCenterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
