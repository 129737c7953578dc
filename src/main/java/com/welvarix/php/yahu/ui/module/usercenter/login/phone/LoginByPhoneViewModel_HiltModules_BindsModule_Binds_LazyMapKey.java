package com.welvarix.php.yahu.ui.module.usercenter.login.phone;

/**
 * Holds, in a mutable static string, the package-qualified LoginByPhoneViewModel name.
 */
public final class LoginByPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String bindsMapKey = "com.welvarix.php.yahu.ui.module.usercenter.login.phone.LoginByPhoneViewModel";
}
