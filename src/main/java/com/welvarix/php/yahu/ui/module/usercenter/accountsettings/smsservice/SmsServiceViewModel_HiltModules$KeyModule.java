/*
 * Holds one static method, provide(), which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice;

public final class SmsServiceViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
