/*
 * Keeps the RMB ViewModel's fully qualified class name in a static field.
 */
package com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb;

public final class RmbViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.deposit.rmb.RmbViewModel";
}
