/*
 * Key module whose provide method always returns true for this view model.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.slot;

public final class SlotLobbyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
