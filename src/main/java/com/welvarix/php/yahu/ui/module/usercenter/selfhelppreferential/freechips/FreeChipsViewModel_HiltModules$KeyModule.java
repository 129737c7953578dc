package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freechips;

/**
 * This class holds no state, and its only method always returns true.
 */
public final class FreeChipsViewModel_HiltModules$KeyModule {
  // Marks FreeChipsViewModel as available in the view model key set.
  public static boolean provide() {
    return true;
  }
}
