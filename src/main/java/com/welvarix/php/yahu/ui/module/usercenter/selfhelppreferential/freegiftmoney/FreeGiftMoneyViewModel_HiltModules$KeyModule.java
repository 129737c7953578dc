package com.welvarix.php.yahu.ui.module.usercenter.selfhelppreferential.freegiftmoney;

/**
 * This class holds no state, and its only method always returns true.
 */
public final class FreeGiftMoneyViewModel_HiltModules$KeyModule {
  // Marks FreeGiftMoneyViewModel as available in the view model key set.
  public static boolean provide() {
    return true;
  }
}
