/*
 * Declares the one method the generated component uses to inject a GoogleHelpFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.help;

public interface GoogleHelpFragment_GeneratedInjector {
  void injectGoogleHelpFragment(GoogleHelpFragment googleHelpFragment);
}
