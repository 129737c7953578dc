/*
 * Marks the record view model's key module as enabled; it always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.xima.records;

public final class SelfXimaRecordViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
