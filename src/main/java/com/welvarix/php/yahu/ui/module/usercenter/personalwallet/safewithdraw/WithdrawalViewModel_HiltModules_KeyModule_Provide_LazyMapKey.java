/*
 * Holds the fully qualified WithdrawalViewModel class name in a public static field that is not
 * final.
 */
package com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw;

public final class WithdrawalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.personalwallet.safewithdraw.WithdrawalViewModel";
}
