package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

// Fully qualified view model class name used as a map key.
public final class EmailSubSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must match the view model's package and class name exactly. Renaming either one breaks this
   * key.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email.EmailSubSettingViewModel";
}
