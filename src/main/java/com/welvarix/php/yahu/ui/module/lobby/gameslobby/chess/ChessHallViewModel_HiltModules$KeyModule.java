/*
 * Supplies the constant true that Hilt records for ChessHallViewModel among its view model keys.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess;

public final class ChessHallViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
