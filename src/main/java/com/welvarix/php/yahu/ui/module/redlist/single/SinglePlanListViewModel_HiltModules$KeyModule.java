/*
 * provide() returns true on every call and takes no input.
 */
package com.welvarix.php.yahu.ui.module.redlist.single;

public final class SinglePlanListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
