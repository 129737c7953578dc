/*
 * Declares the entry point that injects a SelfHelpExperienceClaimFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

public interface SelfHelpExperienceClaimFragment_GeneratedInjector {
  void inject(SelfHelpExperienceClaimFragment selfHelpExperienceClaimFragment);
}
