/*
 * Always returns true; it takes no input and keeps no state.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.select;

public final class PushOrdersSelectPlanViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
