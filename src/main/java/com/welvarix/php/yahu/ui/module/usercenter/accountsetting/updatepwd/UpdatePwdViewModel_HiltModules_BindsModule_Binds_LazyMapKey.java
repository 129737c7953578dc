/*
 * Holds UpdatePwdViewModel's fully qualified class name in a public, non-final static string, with
 * the unused warning suppressed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd;

public final class UpdatePwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.UpdatePwdViewModel";
}
