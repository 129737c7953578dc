/*
 * Stores the RedListPlanBuyViewModel fully qualified class name as a static string key.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy;

public final class RedListPlanBuyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.redlist.buy.RedListPlanBuyViewModel";
}
