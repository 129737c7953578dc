/*
 * Holds one static method, provide(), which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrieveaccount.result;

public final class SecurityOperateViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
