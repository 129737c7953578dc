/*
 * Its static provide() method always returns true and takes no input.
 */
package com.welvarix.php.yahu.ui.module.redlist.buy;

public final class RedListPlanBuyViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
