/*
 * Supplies the constant true that Hilt records for ChessDetailViewModel among its view model keys.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail;

public final class ChessDetailViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
