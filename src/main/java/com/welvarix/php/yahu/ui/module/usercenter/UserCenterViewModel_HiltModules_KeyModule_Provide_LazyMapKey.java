/*
 * Stores the fully qualified UserCenterViewModel class name as a static string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter;

public final class UserCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.UserCenterViewModel";
}
