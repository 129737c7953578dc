/*
 * Declares the method a component uses to inject an EmailSubSettingFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

public interface EmailSubSettingFragment_GeneratedInjector {
  void injectEmailSubSettingFragment(EmailSubSettingFragment emailSubSettingFragment);
}
