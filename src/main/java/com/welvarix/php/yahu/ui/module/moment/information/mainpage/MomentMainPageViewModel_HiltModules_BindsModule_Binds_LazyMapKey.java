/*
 * Holds the fully qualified MomentMainPageViewModel class name in a static string, for use as a
 * map key.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage;

public final class MomentMainPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageViewModel";
}
