/*
 * Holds one static method, provide, which takes no input, keeps no state and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.dialog.complete;

public final class CompleteUserInfoViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
