package com.welvarix.php.yahu.ui.module.usercenter.login.phone;

/**
 * Mutable static string equal to the package-qualified LoginByPhoneViewModel name, same as the
 * binds key.
 */
public final class LoginByPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String provideMapKey = "com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel";
}
