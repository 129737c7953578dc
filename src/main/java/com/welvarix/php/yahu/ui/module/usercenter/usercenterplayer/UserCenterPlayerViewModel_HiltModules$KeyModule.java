/*
 * isEnabled always returns true; the class holds nothing else.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer;

public final class UserCenterPlayerViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
