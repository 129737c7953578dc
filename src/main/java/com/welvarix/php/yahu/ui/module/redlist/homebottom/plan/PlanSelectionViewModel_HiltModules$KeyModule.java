/*
 * provide returns a constant true and takes no input.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan;

public final class PlanSelectionViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
