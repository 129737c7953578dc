/*
 * Holds the fully qualified VipSubContainerViewModel class name in a public, mutable static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub;

public final class VipSubContainerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.vipcenter.sub.VipSubContainerViewModel";
}
