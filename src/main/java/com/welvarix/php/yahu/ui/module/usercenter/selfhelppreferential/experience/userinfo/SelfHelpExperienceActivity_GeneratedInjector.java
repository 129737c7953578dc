/*
 * Contract the base activity casts its component to for injection.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

public interface SelfHelpExperienceActivity_GeneratedInjector {
  void injectActivity(SelfHelpExperienceActivity activity);
}
