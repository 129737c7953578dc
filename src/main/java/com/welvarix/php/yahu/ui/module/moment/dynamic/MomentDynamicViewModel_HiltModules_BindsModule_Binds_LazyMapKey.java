/*
 * Holds MomentDynamicViewModel's fully qualified class name, in the dynamic package, as a static
 * string.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic;

public final class MomentDynamicViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.moment.dynamic.MomentDynamicViewModel";
}
