/*
 * Holds one static method, provide, which always returns true.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.gifts.strategy;

public final class ObjectGiftStrategyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
