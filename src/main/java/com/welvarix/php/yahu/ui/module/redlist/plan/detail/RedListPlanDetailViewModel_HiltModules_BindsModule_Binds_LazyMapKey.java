/*
 * Holds RedListPlanDetailViewModel's fully qualified class name in a public, non-final static
 * field.
 */
package com.welvarix.php.yahu.ui.module.redlist.plan.detail;

public final class RedListPlanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.redlist.plan.detail.RedListPlanDetailViewModel";
}
