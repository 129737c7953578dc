package com.welvarix.php.yahu.ui.module.usercenter.register.phone;

/** Class name used as the map key of the view model. */
public final class RegisterByPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; update it on rename or move.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.register.phone.RegisterByPhoneViewModel";
}
