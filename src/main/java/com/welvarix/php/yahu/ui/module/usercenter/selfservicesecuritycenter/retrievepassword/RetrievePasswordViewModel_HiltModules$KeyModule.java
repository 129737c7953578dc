/*
 * Holds one static method, provide(), which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfservicesecuritycenter.retrievepassword;

public final class RetrievePasswordViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
