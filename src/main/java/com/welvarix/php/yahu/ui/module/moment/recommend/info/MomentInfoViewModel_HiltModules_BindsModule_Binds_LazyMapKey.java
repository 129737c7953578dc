/*
 * Public static string holding MomentInfoViewModel's fully qualified class name as its key.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.info;

public final class MomentInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelKey = "com.welvarix.php.yahu.ui.module.moment.recommend.info.MomentInfoViewModel";
}
