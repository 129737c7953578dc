/*
 * Stores the same fully qualified view model class name, used as the lazy map key for the key
 * module's entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword;

public final class RetrieveWithdrawalPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievewithdrawalpassword.RetrieveWithdrawalPasswordViewModel";
}
