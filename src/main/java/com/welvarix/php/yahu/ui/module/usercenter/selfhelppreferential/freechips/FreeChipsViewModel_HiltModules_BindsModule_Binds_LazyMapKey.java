/*
 * Holds the fully qualified FreeChipsViewModel class name as the string key for view-model map
 * lookups.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips;

public final class FreeChipsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips.FreeChipsViewModel";
}
