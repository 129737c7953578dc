/*
 * Stores VipCenterViewModel's fully qualified class name, matching the BindsModule key class
 * beside it.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter;

public final class VipCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterViewModel";
}
