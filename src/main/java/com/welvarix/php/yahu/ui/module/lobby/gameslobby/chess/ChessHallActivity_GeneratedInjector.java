/*
 * Declares the call Hilt's activity component uses to fill ChessHallActivity's injected members.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess;

public interface ChessHallActivity_GeneratedInjector {
  void injectActivity(ChessHallActivity chessHallActivity);
}
