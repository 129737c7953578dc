package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification;

/**
 * A plain string, so renaming or moving the view model leaves it unchanged.
 */
public final class VerificationPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Map key naming the view model class. */
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification.VerificationPhoneViewModel";
}
