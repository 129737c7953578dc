/*
 * Stores the UserCenterPlayerViewModel fully qualified class name as a static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer;

public final class UserCenterPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.usercenterplayer.UserCenterPlayerViewModel";
}
