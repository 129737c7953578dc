/*
 * Reports the ChatMainViewModel key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.fychat;

public final class ChatMainViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
