/*
 * Holds the ViewModel's fully qualified class name as text, the lazy map key for the binds entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify;

public final class VerifyWithdrawalPwdAndPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.verify.VerifyWithdrawalPwdAndPhoneViewModel";
}
