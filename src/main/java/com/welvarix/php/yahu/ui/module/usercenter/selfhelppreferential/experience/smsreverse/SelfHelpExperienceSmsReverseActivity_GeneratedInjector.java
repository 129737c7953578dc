/*
 * Contract the base activity casts its component to for member injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

public interface SelfHelpExperienceSmsReverseActivity_GeneratedInjector {
  void injectActivity(SelfHelpExperienceSmsReverseActivity activity);
}
