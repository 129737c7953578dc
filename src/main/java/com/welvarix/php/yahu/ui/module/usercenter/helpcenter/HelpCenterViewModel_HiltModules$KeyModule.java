/*
 * Single provider for the HelpCenterViewModel key; provide always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

public final class HelpCenterViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
