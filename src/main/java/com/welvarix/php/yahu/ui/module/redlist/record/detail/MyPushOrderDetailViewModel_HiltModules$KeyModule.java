/*
 * provide() returns true on every call and takes no input.
 */
package com.welvarix.php.yahu.ui.module.redlist.record.detail;

public final class MyPushOrderDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
