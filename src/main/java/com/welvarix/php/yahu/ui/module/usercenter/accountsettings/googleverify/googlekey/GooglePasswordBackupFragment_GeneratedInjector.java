/*
 * Declares the one method the generated component uses to inject a GooglePasswordBackupFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.googlekey;

public interface GooglePasswordBackupFragment_GeneratedInjector {
  void injectGooglePasswordBackupFragment(
      GooglePasswordBackupFragment googlePasswordBackupFragment);
}
