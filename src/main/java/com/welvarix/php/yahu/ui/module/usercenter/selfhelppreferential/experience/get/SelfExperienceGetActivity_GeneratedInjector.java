/*
 * Declares the entry point that injects a SelfExperienceGetActivity's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get;

public interface SelfExperienceGetActivity_GeneratedInjector {
  void inject(SelfExperienceGetActivity selfExperienceGetActivity);
}
