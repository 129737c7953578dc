/*
 * Marks the detail ViewModel key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.preferential.detail;

public final class PreferentialDetailViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
