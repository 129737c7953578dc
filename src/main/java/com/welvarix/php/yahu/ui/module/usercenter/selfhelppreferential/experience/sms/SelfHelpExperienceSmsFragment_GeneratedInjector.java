/*
 * Declares the one method through which a Dagger component injects fields into a
 * SelfHelpExperienceSmsFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms;

public interface SelfHelpExperienceSmsFragment_GeneratedInjector {
  void injectSelfHelpExperienceSmsFragment(SelfHelpExperienceSmsFragment selfHelpExperienceSmsFragment);
}
