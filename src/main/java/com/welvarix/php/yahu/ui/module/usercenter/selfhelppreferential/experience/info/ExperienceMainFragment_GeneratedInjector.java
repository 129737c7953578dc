/*
 * Declares the one method through which a Dagger component injects fields into an
 * ExperienceMainFragment.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info;

public interface ExperienceMainFragment_GeneratedInjector {
  void injectExperienceMainFragment(ExperienceMainFragment experienceMainFragment);
}
