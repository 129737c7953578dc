/*
 * Declares the single call the component uses to inject a VerificationFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification;

public interface VerificationFragment_GeneratedInjector {
  void injectVerificationFragment(VerificationFragment verificationFragment);
}
