/*
 * Holds the fully qualified WelfareCenterViewModel class name in a public, mutable static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.welfare_center;

public final class WelfareCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.welfare_center.WelfareCenterViewModel";
}
