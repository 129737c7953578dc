/*
 * Holds the fully qualified class name of PlatformBalanceViewModel as a public, mutable static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.platformbalance;

public final class PlatformBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.platformbalance.PlatformBalanceViewModel";
}
