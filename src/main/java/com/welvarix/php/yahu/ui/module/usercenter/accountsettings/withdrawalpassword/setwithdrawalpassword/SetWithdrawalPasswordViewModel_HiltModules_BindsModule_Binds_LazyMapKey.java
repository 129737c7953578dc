/*
 * Holds the full class name of SetWithdrawalPasswordViewModel in a static String field. The field
 * is not final, so it can be reassigned.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword;

public final class SetWithdrawalPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.withdrawalpassword.setwithdrawalpassword.SetWithdrawalPasswordViewModel";
}
