/*
 * Stores the RMB ViewModel's fully qualified class name as a static string.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

public final class RmbViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel";
}
