/*
 * Holds ChessHallViewModel's fully qualified class name, which serves as the lazy map key when
 * Hilt binds that view model.
 */
package com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess;

public final class ChessHallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "com.welvarix.php.yahu.ui.module.lobby.gameslobby.chess.ChessHallViewModel";
}
