/*
 * Supplies the constant true that marks PlatTransferInViewModel in Hilt's view model key map.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer;

public final class PlatTransferInViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return Boolean.TRUE;
  }
}
