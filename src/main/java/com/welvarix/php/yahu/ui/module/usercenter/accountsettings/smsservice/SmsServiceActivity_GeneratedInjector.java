/*
 * Declares the one call that injects the dependencies of a SmsServiceActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice;

public interface SmsServiceActivity_GeneratedInjector {
  void injectActivity(SmsServiceActivity activity);
}
