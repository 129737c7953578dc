/*
 * provide returns a constant true and takes no arguments.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

public final class RedListPlanDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
