package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

// Fully qualified view model class name used as a map key.
public final class EmailSubSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the binds-module key, so the two must change together.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingViewModel";
}
