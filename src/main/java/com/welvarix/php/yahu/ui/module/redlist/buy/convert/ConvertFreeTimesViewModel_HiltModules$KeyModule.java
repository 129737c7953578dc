/*
 * Offers a single static provide() method that always returns true.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy.convert;

public final class ConvertFreeTimesViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
