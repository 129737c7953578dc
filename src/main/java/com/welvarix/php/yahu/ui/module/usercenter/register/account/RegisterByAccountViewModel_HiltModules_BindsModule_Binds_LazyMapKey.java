/*
 * Holds the fully qualified RegisterByAccountViewModel class name in a public, non-final static
 * string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account;

public final class RegisterByAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel";
}
