/*
 * Holds VerifyOldLoginPwdViewModel's fully qualified class name in a public, non-final static
 * string, with the unused warning suppressed.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold;

public final class VerifyOldLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.updatepwd.verifyold.VerifyOldLoginPwdViewModel";
}
