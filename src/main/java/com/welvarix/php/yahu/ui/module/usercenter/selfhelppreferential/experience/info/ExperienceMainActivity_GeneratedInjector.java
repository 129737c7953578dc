/*
 * Declares the one method through which a Dagger component injects fields into an
 * ExperienceMainActivity.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info;

public interface ExperienceMainActivity_GeneratedInjector {
  void injectExperienceMainActivity(ExperienceMainActivity experienceMainActivity);
}
