package com.welvarix.php.yahu.ui.module.home.game.sub;

/**
 * Holds one static provide method, and that method always returns true.
 */
public final class HomeGameOtherSubViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
