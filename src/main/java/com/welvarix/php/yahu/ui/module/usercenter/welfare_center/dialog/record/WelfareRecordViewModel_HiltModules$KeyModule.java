package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog.record;

/**
 * Holds no state; its only member is the static provide below.
 */
public final class WelfareRecordViewModel_HiltModules$KeyModule {
  // Always reports the view model key as present.
  public static boolean provide() {
    return true;
  }
}
