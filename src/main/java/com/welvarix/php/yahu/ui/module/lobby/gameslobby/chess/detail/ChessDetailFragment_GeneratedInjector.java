/*
 * Declares the call Hilt's fragment component uses to fill ChessDetailFragment's injected members.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.detail;

public interface ChessDetailFragment_GeneratedInjector {
  void injectFragment(ChessDetailFragment chessDetailFragment);
}
