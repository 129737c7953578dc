package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info;

/**
 * Holds the same name as the Binds key class in this package.
 */
public final class SubmitInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Map key naming the view model class. */
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.info.SubmitInfoViewModel";
}
