/*
 * Contract the base fragment casts its component to for member injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

public interface SelfHelpExperienceSmsReverseFragment_GeneratedInjector {
  void injectFragment(SelfHelpExperienceSmsReverseFragment fragment);
}
