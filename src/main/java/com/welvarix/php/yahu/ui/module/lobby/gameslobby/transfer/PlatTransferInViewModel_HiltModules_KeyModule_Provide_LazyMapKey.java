/*
 * Holds the same class name string, used as the key for the key module's boolean entry.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer;

public final class PlatTransferInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "com.welvarix.php.yahu.ui.module.lobby.gameslobby.transfer.PlatTransferInViewModel";
}
