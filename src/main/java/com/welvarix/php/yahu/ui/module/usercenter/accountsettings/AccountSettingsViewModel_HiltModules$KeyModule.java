package com.welvarix.php.yahu.ui.module.usercenter.accountsettings;

/**
 * Key module for the account settings view model's Hilt map entry.
 */
public final class AccountSettingsViewModel_HiltModules$KeyModule {
  // Marks the view model as available for injection.
  public static boolean provide() {

    return true;
  }
}
