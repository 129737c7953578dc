/*
 * Marks the sub ViewModel key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.preferential.sub;

public final class PreferentialSubViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
