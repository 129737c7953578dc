/*
 * Reports, through isEnabled, a fixed true for this view model's key module.
 */
package com.welvarix.php.yahu.ui.module.moment.recommend.guess;

public final class MomentGuessViewModel_HiltModules$KeyModule {
  public static boolean isEnabled() {
    return true;
  }
}
