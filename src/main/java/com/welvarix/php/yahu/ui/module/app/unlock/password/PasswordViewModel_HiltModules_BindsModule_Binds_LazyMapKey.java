/*
 * Holds the PasswordViewModel class name as a string map key.
 */
package com.welvarix.php.yahu.ui.module.app.unlock.password;

public final class PasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyKeyName = "com.welvarix.php.yahu.ui.module.app.unlock.password.PasswordViewModel";
}
