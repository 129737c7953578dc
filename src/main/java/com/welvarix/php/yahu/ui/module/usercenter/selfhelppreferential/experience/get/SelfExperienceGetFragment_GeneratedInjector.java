/*
 * Declares the entry point that injects a SelfExperienceGetFragment's dependencies.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get;

public interface SelfExperienceGetFragment_GeneratedInjector {
  void inject(SelfExperienceGetFragment selfExperienceGetFragment);
}
