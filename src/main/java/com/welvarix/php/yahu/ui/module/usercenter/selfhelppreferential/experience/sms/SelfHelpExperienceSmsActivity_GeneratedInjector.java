/*
 * Declares the one method through which a Dagger component injects fields into a
 * SelfHelpExperienceSmsActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.sms;

public interface SelfHelpExperienceSmsActivity_GeneratedInjector {
  void injectSelfHelpExperienceSmsActivity(SelfHelpExperienceSmsActivity selfHelpExperienceSmsActivity);
}
