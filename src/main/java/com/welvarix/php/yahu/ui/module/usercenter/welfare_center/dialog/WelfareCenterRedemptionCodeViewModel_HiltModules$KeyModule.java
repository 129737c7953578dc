package com.welvarix.php.yahu.ui.module.usercenter.welfare_center.dialog;

/**
 * Holds no state; its only member is the static provide below.
 */
public final class WelfareCenterRedemptionCodeViewModel_HiltModules$KeyModule {
  // Always reports the view model key as present.
  public static boolean provide() {
    return true;
  }
}
