/*
 * Exposes a static provide() that returns true on every call.
 */
package com.welvarix.php.yahu.ui.module.usercenter.everydaygift.bonustransferout;

public final class BonusTransferOutViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
