/*
 * Holds a single static provide() that always returns true and keeps no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.welfare_in_progress;

public final class WelfareInProgressViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
