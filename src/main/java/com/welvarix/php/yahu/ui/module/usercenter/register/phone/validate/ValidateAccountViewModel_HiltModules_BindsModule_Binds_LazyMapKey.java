package com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate;

/** Class name used as the map key of the view model. */
public final class ValidateAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name; update it on rename or move.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.register.phone.validate.ValidateAccountViewModel";
}
