/*
 * Holds the fully qualified class name of BetRecordsViewModel as a static string key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet;

public final class BetRecordsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.BetRecordsViewModel";
}
