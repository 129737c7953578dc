/*
 * Declares the method a component uses to inject an EmailSubSettingActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

public interface EmailSubSettingActivity_GeneratedInjector {
  void injectEmailSubSettingActivity(EmailSubSettingActivity emailSubSettingActivity);
}
