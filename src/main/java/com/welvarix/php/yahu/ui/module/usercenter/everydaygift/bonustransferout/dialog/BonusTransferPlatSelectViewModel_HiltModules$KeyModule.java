/*
 * Holds a static provide method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout.dialog;

public final class BonusTransferPlatSelectViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
