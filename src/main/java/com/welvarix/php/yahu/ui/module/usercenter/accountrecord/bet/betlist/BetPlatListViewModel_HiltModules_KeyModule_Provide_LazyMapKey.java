/*
 * Stores the same fully qualified BetPlatListViewModel class name in a public, mutable static
 * field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist;

public final class BetPlatListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist.BetPlatListViewModel";
}
