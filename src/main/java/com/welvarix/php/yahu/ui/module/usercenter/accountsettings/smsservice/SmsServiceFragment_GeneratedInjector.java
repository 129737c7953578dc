/*
 * Declares the one call that injects the dependencies of a SmsServiceFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.smsservice;

public interface SmsServiceFragment_GeneratedInjector {
  void injectFragment(SmsServiceFragment fragment);
}
