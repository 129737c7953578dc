/*
 * Exposes one static provider whose result is the constant true.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.manage;

public final class SlotPlatManageViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
