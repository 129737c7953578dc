/*
 * Keeps the fully qualified RegisterViewModel class name as a string key for the binds module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

public final class RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel";
}
