/*
 * Holds the same MomentMainPageViewModel class-name string, here paired with the key module's
 * provide entry.
 */
package com.welvarix.php.yahu.ui.module.moment.information.mainpage;

public final class MomentMainPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.moment.information.mainpage.MomentMainPageViewModel";
}
