/*
 * Holds PhoneSubSettingViewModel's fully qualified class name, used as the lazy map key for its
 * provided key.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone;

public final class PhoneSubSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.phone.PhoneSubSettingViewModel";
}
