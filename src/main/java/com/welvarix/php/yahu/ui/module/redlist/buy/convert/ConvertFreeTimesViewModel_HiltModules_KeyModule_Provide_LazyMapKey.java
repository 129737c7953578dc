/*
 * Holds the same ConvertFreeTimesViewModel class-name string as the Binds key class.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.convert;

public final class ConvertFreeTimesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.redlist.buy.convert.ConvertFreeTimesViewModel";
}
