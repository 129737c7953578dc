/*
 * Declares the single call the component uses to inject a VerificationPhoneDialogFragment
 * instance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification;

public interface VerificationPhoneDialogFragment_GeneratedInjector {
  void injectVerificationPhoneDialogFragment(
      VerificationPhoneDialogFragment verificationPhoneDialogFragment);
}
