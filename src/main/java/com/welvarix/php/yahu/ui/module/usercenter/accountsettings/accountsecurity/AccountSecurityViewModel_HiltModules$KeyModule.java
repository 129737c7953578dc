package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity;

/**
 * Key module for the account security view model's Hilt map entry.
 */
public final class AccountSecurityViewModel_HiltModules$KeyModule {
  // Marks the view model as available for injection.
  public static boolean provide() {

    return true;
  }
}
