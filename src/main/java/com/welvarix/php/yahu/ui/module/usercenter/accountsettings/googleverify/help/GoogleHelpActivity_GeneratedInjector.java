/*
 * Declares the one method the generated component uses to inject a GoogleHelpActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help;

public interface GoogleHelpActivity_GeneratedInjector {
  void injectGoogleHelpActivity(GoogleHelpActivity googleHelpActivity);
}
