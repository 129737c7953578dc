/*
 * Declares the injection entry point that Hilt_AccountSecurityFragment casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity;

public interface AccountSecurityFragment_GeneratedInjector {
  void inject(AccountSecurityFragment accountSecurityFragment);
}
