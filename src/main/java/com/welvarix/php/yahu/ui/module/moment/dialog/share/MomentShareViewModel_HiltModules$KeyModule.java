/*
 * Holds one static check that always reports the key module as enabled.
 */
package com.welvarix.php.yahu.ui.module.moment.dialog.share;

public final class MomentShareViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
