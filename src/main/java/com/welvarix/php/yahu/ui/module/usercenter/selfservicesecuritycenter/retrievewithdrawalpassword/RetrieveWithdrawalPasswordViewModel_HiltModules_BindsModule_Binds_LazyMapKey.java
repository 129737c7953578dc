/*
 * Holds the view model's fully qualified class name as the string key for a lazily resolved map
 * entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

public final class RetrieveWithdrawalPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordViewModel";
}
