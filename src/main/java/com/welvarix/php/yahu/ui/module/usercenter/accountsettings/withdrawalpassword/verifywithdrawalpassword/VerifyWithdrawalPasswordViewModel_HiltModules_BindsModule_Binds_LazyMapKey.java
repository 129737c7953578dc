package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword;

public final class VerifyWithdrawalPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stores the fully qualified VerifyWithdrawalPasswordViewModel class name as text, so the binds
   * entry names its key without a class reference.
   */
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.verifywithdrawalpassword.VerifyWithdrawalPasswordViewModel";
}
