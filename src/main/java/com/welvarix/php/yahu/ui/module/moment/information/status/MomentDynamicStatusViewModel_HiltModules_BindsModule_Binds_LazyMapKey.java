package com.welvarix.php.yahu.ui.module.moment.information.status;

/**
 * Holds MomentDynamicStatusViewModel's fully qualified class name as a public static, non-final
 * field.
 */
public final class MomentDynamicStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.information.status.MomentDynamicStatusViewModel";
}
