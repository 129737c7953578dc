/*
 * Holds the same RegisterViewModel class-name string, here as the key module's provide entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.register.RegisterViewModel";
}
