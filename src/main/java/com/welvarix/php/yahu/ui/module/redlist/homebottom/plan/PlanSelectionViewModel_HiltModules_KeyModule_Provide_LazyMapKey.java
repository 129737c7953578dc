/*
 * Holds the same PlanSelectionViewModel class name as the Binds key holder, in its own static
 * field.
 */
package com.welvarix.php.yahu.ui.module.redlist.homebottom.plan;

public final class PlanSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.redlist.homebottom.plan.PlanSelectionViewModel";
}
