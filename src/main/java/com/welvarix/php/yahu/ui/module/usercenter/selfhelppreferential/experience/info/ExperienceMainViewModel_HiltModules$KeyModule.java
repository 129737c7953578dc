/*
 * Holds one static provide method that takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.info;

public final class ExperienceMainViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
