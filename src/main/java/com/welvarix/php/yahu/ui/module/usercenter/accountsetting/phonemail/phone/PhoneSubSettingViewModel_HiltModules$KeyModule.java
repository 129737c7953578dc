/*
 * Reports the PhoneSubSettingViewModel key module as enabled, unconditionally.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

public final class PhoneSubSettingViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
