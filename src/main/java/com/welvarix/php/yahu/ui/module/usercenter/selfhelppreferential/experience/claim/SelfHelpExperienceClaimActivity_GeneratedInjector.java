/*
 * Declares the entry point that injects a SelfHelpExperienceClaimActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

public interface SelfHelpExperienceClaimActivity_GeneratedInjector {
  void inject(SelfHelpExperienceClaimActivity selfHelpExperienceClaimActivity);
}
