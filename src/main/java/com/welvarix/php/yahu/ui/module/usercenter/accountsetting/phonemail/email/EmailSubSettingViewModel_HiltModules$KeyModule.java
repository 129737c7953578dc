/*
 * Holds a key-module provider that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsetting.phonemail.email;

public final class EmailSubSettingViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
