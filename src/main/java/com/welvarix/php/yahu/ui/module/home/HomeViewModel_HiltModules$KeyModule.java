package com.welvarix.php.yahu.ui.module.home;

/**
 * Holds one static provide method, and that method always returns true.
 */
public final class HomeViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
