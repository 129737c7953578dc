/*
 * Keeps the same RegisterByAccountViewModel class name as the BindsModule key holder, in a mutable
 * static.
 */
package com.welvarix.php.yahu.ui.module.usercenter.register.account;

public final class RegisterByAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.register.account.RegisterByAccountViewModel";
}
