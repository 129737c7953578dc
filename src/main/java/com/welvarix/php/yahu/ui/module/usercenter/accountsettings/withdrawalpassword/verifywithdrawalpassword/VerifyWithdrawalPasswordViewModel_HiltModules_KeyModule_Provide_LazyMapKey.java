package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword;

public final class VerifyWithdrawalPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Carries the same VerifyWithdrawalPasswordViewModel class name as the binds key, here for the
   * provide entry of the key module.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordViewModel";
}
