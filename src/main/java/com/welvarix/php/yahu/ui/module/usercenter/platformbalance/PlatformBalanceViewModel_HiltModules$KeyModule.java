/*
 * Holds a single method that takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

public final class PlatformBalanceViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
