/*
 * Holds LoginByAccountViewModel's fully qualified class name, used as a string map key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login.account;

public final class LoginByAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.login.account.LoginByAccountViewModel";
}
