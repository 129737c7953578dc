/*
 * Reports the DemoViewModel key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.demo;

public final class DemoViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
