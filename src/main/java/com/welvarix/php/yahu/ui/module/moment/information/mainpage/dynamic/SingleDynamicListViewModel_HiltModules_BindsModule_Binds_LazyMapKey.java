/*
 * Holds SingleDynamicListViewModel's fully qualified class name in a public static, non-final
 * String field.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic;

public final class SingleDynamicListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.moment.information.mainpage.dynamic.SingleDynamicListViewModel";
}
