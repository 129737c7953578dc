package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist;

public final class AppealListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name used as the lazy map key for the view model.
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.appeallist.AppealListViewModel";
}
