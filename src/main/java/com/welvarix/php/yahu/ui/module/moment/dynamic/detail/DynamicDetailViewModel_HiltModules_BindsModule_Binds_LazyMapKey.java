/*
 * Holds the fully qualified DynamicDetailViewModel class name in one public static string field.
 */
package com.welvarix.php.yahu.ui.module.moment.dynamic.detail;

public final class DynamicDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.dynamic.detail.DynamicDetailViewModel";
}
