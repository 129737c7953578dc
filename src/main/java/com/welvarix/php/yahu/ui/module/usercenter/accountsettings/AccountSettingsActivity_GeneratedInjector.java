/*
 * Declares the injection entry point that Hilt_AccountSettingsActivity casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings;

public interface AccountSettingsActivity_GeneratedInjector {
  void inject(AccountSettingsActivity accountSettingsActivity);
}
