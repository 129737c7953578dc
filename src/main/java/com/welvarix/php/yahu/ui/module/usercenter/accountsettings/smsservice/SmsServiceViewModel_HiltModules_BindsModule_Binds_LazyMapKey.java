/*
 * Holds the full class name of SmsServiceViewModel in a static String that is not final, so it can
 * be reassigned.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice;

public final class SmsServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice.SmsServiceViewModel";
}
