/*
 * Entry point through which the fragment component injects SlotLobbyFragment's fields.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot;

public interface SlotLobbyFragment_GeneratedInjector {
  void injectSlotLobbyFragment(SlotLobbyFragment slotLobbyFragment);
}
