/*
 * Declares the one method the generated component uses to inject a GoogleFinalBindFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountsettings.googleverify.bind;

public interface GoogleFinalBindFragment_GeneratedInjector {
  void injectGoogleFinalBindFragment(GoogleFinalBindFragment googleFinalBindFragment);
}
