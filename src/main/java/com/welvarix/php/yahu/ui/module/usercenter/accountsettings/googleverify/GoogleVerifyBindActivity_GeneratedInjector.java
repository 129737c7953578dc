/*
 * Declares the call the activity's component uses to inject GoogleVerifyBindActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify;

public interface GoogleVerifyBindActivity_GeneratedInjector {
  void injectActivity(GoogleVerifyBindActivity activity);
}
