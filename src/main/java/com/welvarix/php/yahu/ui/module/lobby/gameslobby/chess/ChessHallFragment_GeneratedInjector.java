/*
 * Declares the call Hilt's fragment component uses to fill ChessHallFragment's injected members.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess;

public interface ChessHallFragment_GeneratedInjector {
  void injectFragment(ChessHallFragment chessHallFragment);
}
