/*
 * Declares the call the fragment's component uses to inject GoogleVerifyBindFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify;

public interface GoogleVerifyBindFragment_GeneratedInjector {
  void injectFragment(GoogleVerifyBindFragment fragment);
}
