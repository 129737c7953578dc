/*
 * Contract the base fragment casts its component to for injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

public interface SelfHelpExperienceFragment_GeneratedInjector {
  void injectFragment(SelfHelpExperienceFragment fragment);
}
