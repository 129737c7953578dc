/*
 * Marks the view model key module as enabled; isEnabled always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.experience.smsreverse;

public final class SelfHelpExperienceSmsReverseViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
