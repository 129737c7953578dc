/*
 * Contract through which the component injects PhoneSubSettingFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

public interface PhoneSubSettingFragment_GeneratedInjector {
  void injectFragment(PhoneSubSettingFragment phoneSubSettingFragment);
}
