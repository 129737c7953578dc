/*
 * Holds the same RedListPlanDetailViewModel class name as the Binds key holder, in its own static
 * field.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

public final class RedListPlanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailViewModel";
}
