/*
 * Contract through which the component injects PhoneSubSettingActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

public interface PhoneSubSettingActivity_GeneratedInjector {
  void injectActivity(PhoneSubSettingActivity phoneSubSettingActivity);
}
