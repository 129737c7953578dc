/*
 * Holds one static check that always reports the key module as enabled.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic;

public final class MomentDynamicViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
