/*
 * Holds LoginViewModel's fully qualified class name as a string map key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.login;

public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.login.LoginViewModel";
}
