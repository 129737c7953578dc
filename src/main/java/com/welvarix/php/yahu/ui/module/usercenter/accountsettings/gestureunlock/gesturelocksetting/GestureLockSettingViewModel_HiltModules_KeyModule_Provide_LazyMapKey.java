/*
 * Stores the same fully qualified view model class name as the binds key class, in its own mutable
 * public static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting;

public final class GestureLockSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.gesturelocksetting.GestureLockSettingViewModel";
}
