/*
 * Holds a single static provide() method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.selfhelpcheckin.bonusdetails;

public final class BonusDetailsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
