/*
 * Holds the same class name string as the binds-module key, for the key module's provider.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email;

public final class AppealResetEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailViewModel";
}
