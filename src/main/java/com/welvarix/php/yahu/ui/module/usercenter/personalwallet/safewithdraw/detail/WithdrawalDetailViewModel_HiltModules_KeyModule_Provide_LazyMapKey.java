/*
 * Holds the withdrawal detail ViewModel's class name as the string key for the key module's
 * provided entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail;

public final class WithdrawalDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailViewModel";
}
