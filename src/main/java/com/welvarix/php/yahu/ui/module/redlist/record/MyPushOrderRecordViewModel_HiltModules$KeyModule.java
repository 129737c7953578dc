/*
 * Always returns true; it takes no input and keeps no state.
 */
package com.welvarix.php.yahu.ui.module.redlist.record;

public final class MyPushOrderRecordViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
