/*
 * Stores the reset-email view model's fully qualified class name as a plain string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email;

public final class AppealResetEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.email.AppealResetEmailViewModel";
}
