/*
 * Holds the fully qualified name of CheckUsdtWithdrawalPwdViewModel as a plain string, with no
 * reference to the class itself.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd;

public final class CheckUsdtWithdrawalPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.pwd.CheckUsdtWithdrawalPwdViewModel";

}
