/*
 * Declares the single call the component uses to inject a VerificationGoogleDialogFragment
 * instance.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.appeal.verification;

public interface VerificationGoogleDialogFragment_GeneratedInjector {
  void injectVerificationGoogleDialogFragment(
      VerificationGoogleDialogFragment verificationGoogleDialogFragment);
}
