/*
 * provide takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.get;

public final class SelfExperienceGetViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
