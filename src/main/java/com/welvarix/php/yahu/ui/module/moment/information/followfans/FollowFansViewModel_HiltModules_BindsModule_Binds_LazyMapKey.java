/*
 * Holds the fully qualified FollowFansViewModel class name in a static string, for use as a map
 * key.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans;

public final class FollowFansViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansViewModel";
}
