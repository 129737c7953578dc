/*
 * Returns true from provide() on every call, with no inputs or state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet.betlist;

public final class BetPlatListViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
