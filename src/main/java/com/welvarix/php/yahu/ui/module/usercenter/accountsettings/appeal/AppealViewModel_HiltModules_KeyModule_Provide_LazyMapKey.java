package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal;

public final class AppealViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.AppealViewModel";
}
