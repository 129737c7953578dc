/*
 * Declares the injection entry point that Hilt_AccountSecurityActivity casts its component to.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.accountsecurity;

public interface AccountSecurityActivity_GeneratedInjector {
  void inject(AccountSecurityActivity accountSecurityActivity);
}
