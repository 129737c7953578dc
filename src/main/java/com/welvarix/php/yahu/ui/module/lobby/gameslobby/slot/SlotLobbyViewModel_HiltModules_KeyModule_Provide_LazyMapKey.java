/*
 * Holds the fully qualified class name of SlotLobbyViewModel for use as the key module's map key.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot;

public final class SlotLobbyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot.SlotLobbyViewModel";
}
