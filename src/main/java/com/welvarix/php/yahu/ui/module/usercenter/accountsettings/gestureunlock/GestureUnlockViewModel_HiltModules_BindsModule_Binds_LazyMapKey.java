/*
 * Holds the gesture unlock view model's fully qualified class name in a mutable public static
 * field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock;

public final class GestureUnlockViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.GestureUnlockViewModel";
}
