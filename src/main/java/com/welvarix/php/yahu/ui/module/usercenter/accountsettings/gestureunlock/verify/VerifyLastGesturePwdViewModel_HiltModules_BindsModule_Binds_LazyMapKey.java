/*
 * Stores the fully qualified VerifyLastGesturePwdViewModel class name in a public, non-final
 * static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify;

public final class VerifyLastGesturePwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.gestureunlock.verify.VerifyLastGesturePwdViewModel";
}
