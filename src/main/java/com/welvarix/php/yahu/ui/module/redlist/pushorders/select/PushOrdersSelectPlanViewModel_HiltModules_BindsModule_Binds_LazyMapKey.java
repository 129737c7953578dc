/*
 * Holds the fully qualified PushOrdersSelectPlanViewModel class name as a public static string
 * key.
 */
package com.welvarix.php.yahu.ui.module.redlist.pushorders.select;

public final class PushOrdersSelectPlanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.redlist.pushorders.select.PushOrdersSelectPlanViewModel";
}
