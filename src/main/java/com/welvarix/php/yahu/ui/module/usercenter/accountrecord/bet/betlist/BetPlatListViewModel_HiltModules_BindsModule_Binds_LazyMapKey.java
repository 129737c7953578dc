/*
 * Holds the fully qualified BetPlatListViewModel class name as a public, mutable static string
 * key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist;

public final class BetPlatListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListViewModel";
}
