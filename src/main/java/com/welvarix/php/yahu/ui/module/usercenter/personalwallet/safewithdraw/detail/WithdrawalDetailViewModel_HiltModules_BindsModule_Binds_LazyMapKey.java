/*
 * Holds the withdrawal detail ViewModel's class name as the string key for the binds module's lazy
 * map entry.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail;

public final class WithdrawalDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.detail.WithdrawalDetailViewModel";
}
