/*
 * Holds the fully qualified HelpCenterViewModel class name used as a lazy map key for the binds
 * module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.helpcenter;

public final class HelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Public static and not final, so any code can reassign this key.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.helpcenter.HelpCenterViewModel";
}
