/*
 * Holds the fully qualified VerifyLastPhoneOrEmailViewModel class name as a string key for the
 * binds module.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify;

public final class VerifyLastPhoneOrEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.verify.VerifyLastPhoneOrEmailViewModel";
}
