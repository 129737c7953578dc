/*
 * Holds PlatformBalanceViewModel's fully qualified class name as a public, mutable static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

public final class PlatformBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceViewModel";
}
