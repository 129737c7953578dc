/*
 * Marks the key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.userinfo;

public final class SelfHelpExperienceViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
