/*
 * Its provide method returns a constant true; the class keeps no state.
 */
package com.welvarix.php.yahu.ui.module.usercenter.accountrecord.bet;

public final class BetRecordsViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
