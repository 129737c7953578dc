/*
 * Stores VipCenterViewModel's fully qualified class name in a public static, non-final string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter;

public final class VipCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.vipcenter.VipCenterViewModel";
}
