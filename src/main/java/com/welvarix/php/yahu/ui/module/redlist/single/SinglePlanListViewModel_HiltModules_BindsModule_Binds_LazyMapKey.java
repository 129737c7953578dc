/*
 * Holds in mapKey the fully qualified name of SinglePlanListViewModel as a string.
 */
package com.welvarix.php.yahu.ui.module.redlist.single;

public final class SinglePlanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String mapKey = "com.welvarix.php.yahu.ui.module.redlist.single.SinglePlanListViewModel";
}
