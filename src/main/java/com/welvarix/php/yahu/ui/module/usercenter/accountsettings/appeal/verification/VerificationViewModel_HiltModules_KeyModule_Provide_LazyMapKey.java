package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification;

/**
 * Holds the same name as the Binds key class in this package.
 */
public final class VerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Map key naming the view model class. */
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationViewModel";
}
