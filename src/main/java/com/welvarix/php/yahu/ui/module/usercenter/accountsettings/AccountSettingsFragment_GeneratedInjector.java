/*
 * Declares the injection entry point that Hilt_AccountSettingsFragment casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings;

public interface AccountSettingsFragment_GeneratedInjector {
  void inject(AccountSettingsFragment accountSettingsFragment);
}
