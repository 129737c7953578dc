/*
 * provide takes no input and always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.claim;

public final class SelfHelpExperienceClaimViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
