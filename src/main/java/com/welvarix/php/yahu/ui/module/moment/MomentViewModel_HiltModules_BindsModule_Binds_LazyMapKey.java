/*
 * Holds MomentViewModel's fully qualified class name as a static string.
 */
package com.welvarix.php.yahu.ui.module.moment;

public final class MomentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.moment.MomentViewModel";
}
