/*
 * Keeps the fully qualified ConvertFreeTimesViewModel class name as a static string key.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.convert;

public final class ConvertFreeTimesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesViewModel";
}
