/*
 * Holds the same FollowFansViewModel class-name string, here paired with the key module's provide
 * entry.
 */
package com.welvarix.php.yahu.ui.module.moment.information.followfans;

public final class FollowFansViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName =
      "com.welvarix.php.yahu.ui.module.moment.information.followfans.FollowFansViewModel";
}
